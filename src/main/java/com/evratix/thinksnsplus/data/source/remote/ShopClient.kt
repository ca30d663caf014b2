package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsHomeBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 * The shop: goods categories, publishing and editing goods, delivery addresses, buying goods.
 */
interface ShopClient {
    @GET("api/v2/goods/home")
    fun getGoodsHomeData(): Observable<GoodsHomeBean>

    @GET("api/v2/goods/categories")
    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>>

    @POST("api/v2/goods")
    fun createGoods(@Body data: SendGoodsDataBean): Observable<GoodsBean>

    @PATCH("api/v2/goods/{id}")
    fun updateGoods(@Path("id") id: Long, @Body data: SendGoodsDataBean): Observable<GoodsBean>

    @GET("api/v2/user/addresses")
    fun getAddressList(): Observable<List<GoodsAddressBean>>

    @POST("api/v2/user/addresses")
    fun addAddress(@Body address: GoodsAddressBean): Observable<GoodsAddressBean>

    /** Orders count of the goods; score is the gold used, payWay the way the rest was paid. */
    @FormUrlEncoded
    @POST("api/v2/goods/{id}/orders")
    fun buyGoods(@Path("id") id: Long, @Field("count") count: Int, @Field("address_id") addressId: Long,
                 @Field("remark") remark: String?, @Field("option") option: String?, @Field("is_origin") isOrigin: Boolean,
                 @Field("score") score: Int?, @Field("pay_way") payWay: String?): Observable<Any>
}
