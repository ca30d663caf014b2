package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.EventDetailBean
import com.evratix.thinksnsplus.data.beans.UserTagBean
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean
import com.evratix.thinksnsplus.data.beans.UserRankContainerBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import retrofit2.http.Body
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

    @GET("api/v2/tags")
    fun getAllTags(): Observable<List<UserTagBean>>

    /** Gives the logged-in user the tag; answers their tags. */
    @PUT("api/v2/user/tags/{id}")
    fun addTagToUser(@Path("id") tagId: Long): Observable<List<UserTagBean>>

    /** Takes the tag from the logged-in user; answers their tags. */
    @DELETE("api/v2/user/tags/{id}")
    fun deleteTagFromUser(@Path("id") tagId: Long): Observable<List<UserTagBean>>

    /** Changes the logged-in user's fields that are given; answers the user. */
    @PATCH("api/v2/user")
    fun changeUserInfo(@Body fields: HashMap<String, Any>): Observable<UserInfoBean>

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
