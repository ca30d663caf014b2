/*
 * Retrofit interface for the activities endpoints, each returning an RxJava Observable. It covers
 * a paged list filtered by type, joining one activity with form fields, and a paged list of that
 * activity's joined users.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.JoinUserBeans
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * Events (activities): list, join and who joined.
 */
interface ActivitiesClient {
    @GET("api/v2/activities")
    fun getActivities(@Query("type") type: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<List<ActivitiesBean>>

    /**
     * FormUrlEncoded sends nickname, name and phone as a form body, while id fills the {id} path
     * segment.
     */
    @FormUrlEncoded
    @POST("api/v2/activities/{id}/joins")
    fun joinActivity(@Path("id") id: Long, @Field("nickname") nickname: String, @Field("name") name: String,
                     @Field("phone") phone: String): Observable<Any>

    @GET("api/v2/activities/{id}/joins")
    fun getJoinedUserList(@Path("id") id: Long, @Query("limit") limit: Int, @Query("offset") offset: Int): Observable<JoinUserBeans>
}
