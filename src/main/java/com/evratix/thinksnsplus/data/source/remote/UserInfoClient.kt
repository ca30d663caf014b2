package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.EventDetailBean
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import rx.Observable

/**
 * The users' part of the API.
 */
interface UserInfoClient {
    @GET("api/v2/user/events/{id}")
    fun getEventDetail(@Path("id") id: Long): Observable<EventDetailBean>

    @GET("api/v2/user/tags")
    fun getCurrentUserTags(): Observable<List<UserTagBean>>

    /** A page of the user's notifications; url is page 1 or the server's next link. */
    @GET
    fun getUserNoticeList(@Url url: String, @Query("type") type: String): Observable<UserNoticeContainerBean>

    /** Sets the user's unread count of that type to zero. */
    @PATCH("api/v2/user/counts")
    fun clearUserMessageCount(@Query("type") type: String): Observable<Any>

    /** Users ranked by the gold they got in the last `day` days, of one city when given. */
    @GET("api/v2/user/ranks")
    fun getUserRank(@Query("day") day: String?, @Query("city") city: String?, @Query("limit") limit: Int?): Observable<UserRankContainerBean>

    @GET("api/v2/user/active")
    fun getActivieUsers(@Query("limit") limit: Int, @Query("offset") offset: Int): Observable<List<UserInfoBean>>

    @PUT("api/v2/user/followings/{id}")
    fun followUser(@Path("id") userId: Long): Observable<Any>

    @DELETE("api/v2/user/followings/{id}")
    fun cancleFollowUser(@Path("id") userId: Long): Observable<Any>
}
