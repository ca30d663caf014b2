package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.EventDetailBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * The users' part of the API.
 */
interface UserInfoClient {
    @GET("api/v2/user/events/{id}")
    fun getEventDetail(@Path("id") id: Long): Observable<EventDetailBean>

    @GET("api/v2/user/active")
    fun getActivieUsers(@Query("limit") limit: Int, @Query("offset") offset: Int): Observable<List<UserInfoBean>>

    @PUT("api/v2/user/followings/{id}")
    fun followUser(@Path("id") userId: Long): Observable<Any>

    @DELETE("api/v2/user/followings/{id}")
    fun cancleFollowUser(@Path("id") userId: Long): Observable<Any>
}
