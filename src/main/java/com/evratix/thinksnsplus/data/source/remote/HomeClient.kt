/*
 * Retrofit interface for home page data: news items paged by an after id, recommended circles
 * paged by offset, and one knowledge home object.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeHomeBean
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * Articles, circles and knowledge as the home page lists them.
 */
interface HomeClient {
    /**
     * maxId is sent as the after query parameter. sort_type, order and type are sent as given.
     */
    @GET("api/v2/news")
    fun getInfoList(@Query("after") maxId: Long, @Query("limit") limit: Int, @Query("sort_type") sortType: Int,
                    @Query("order") order: String, @Query("type") type: String): Observable<List<InfoBean>>

    @GET("api/v2/groups/recommend")
    fun getRecommenedCircleList(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<List<CircleListBean>>

    @GET("api/v2/knowledge/home")
    fun getKownledgeHomeData(): Observable<KownledgeHomeBean>
}
