package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.EventDetailBean
import com.evratix.thinksnsplus.data.beans.UserTagBean
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

/**
 * The users' part of the API.
 */
interface UserInfoClient {
    @GET("api/v2/user/events/{id}")
    fun getEventDetail(@Path("id") id: Long): Observable<EventDetailBean>

    @GET("api/v2/user/tags")
    fun getCurrentUserTags(): Observable<List<UserTagBean>>
}
