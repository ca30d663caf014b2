package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.AuthBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * Log in: an account (name or phone) and its password for a token.
 */
interface LoginClient {
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    fun login(@Field("login") login: String, @Field("password") password: String): Observable<AuthBean>
}
