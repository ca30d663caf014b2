package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsHomeBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 * The shop: goods categories, publishing and editing goods.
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
}
