/*
 * Retrofit interface for the shop endpoints, each returning an RxJava Observable. Goods are
 * addressed by a Long id in the {id} path segment. Create and edit send a SendGoodsDataBean as the
 * request body, and buying sends form fields. Collect and top each pair a PUT with a DELETE on the
 * same path to set and undo.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsHomeBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * The shop: goods categories, publishing and editing goods, delivery addresses, buying goods; the
 * goods list and one goods item, its recent buyers, collecting, deleting and topping it (kind "top"
 * for all goods, "category-top" for its category).
 */
interface ShopClient {
    @GET("api/v2/goods/home")
    fun getGoodsHomeData(): Observable<GoodsHomeBean>

    @GET("api/v2/goods/categories")
    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>>

    /**
     * The converter set on the Retrofit instance serializes the body, and the created goods comes
     * back as a GoodsBean.
     */
    @POST("api/v2/goods")
    fun createGoods(@Body data: SendGoodsDataBean): Observable<GoodsBean>

    /**
     * Sends a PATCH to the goods path with the same body type as createGoods, and returns the
     * server's GoodsBean.
     */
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

    /**
     * Nullable keyword, categoryId and userId are dropped from the query when null. For example,
     * getGoodsList(null, 3, null, 0, 20) requests api/v2/goods?category_id=3&offset=0&limit=20.
     */
    @GET("api/v2/goods")
    fun getGoodsList(@Query("keyword") keyword: String?, @Query("category_id") categoryId: Long?, @Query("user_id") userId: Long?,
                     @Query("offset") offset: Int, @Query("limit") limit: Int): Observable<List<GoodsBean>>

    @GET("api/v2/goods/{id}")
    fun getGoodsDetail(@Path("id") id: Long): Observable<GoodsBean>

    @GET("api/v2/goods/{id}/buyers")
    fun getGoodsBuyers(@Path("id") id: Long): Observable<List<UserInfoBean>>

    /**
     * Collecting is a PUT, and cancelCollectGoods is a DELETE on the same collect path.
     */
    @PUT("api/v2/goods/{id}/collect")
    fun collectGoods(@Path("id") id: Long): Observable<Any>

    @DELETE("api/v2/goods/{id}/collect")
    fun cancelCollectGoods(@Path("id") id: Long): Observable<Any>

    @DELETE("api/v2/goods/{id}")
    fun deleteGoods(@Path("id") id: Long): Observable<Any>

    /**
     * kind becomes the last path segment, so topGoods(5, "top") sends PUT api/v2/goods/5/top.
     */
    @PUT("api/v2/goods/{id}/{kind}")
    fun topGoods(@Path("id") id: Long, @Path("kind") kind: String): Observable<GoodsBean>

    /**
     * Uses the same path as topGoods with DELETE instead of PUT, so cancelTopGoods(5,
     * "category-top") sends DELETE api/v2/goods/5/category-top.
     */
    @DELETE("api/v2/goods/{id}/{kind}")
    fun cancelTopGoods(@Path("id") id: Long, @Path("kind") kind: String): Observable<GoodsBean>
}
