/*
 * Retrofit interface with three calls: the bootstrappers settings object, the list of advert
 * spaces, and a multipart file upload that yields an UploadTaskResult.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.AllAdvertListBean
import com.evratix.thinksnsplus.data.beans.SystemConfigBean
import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import rx.Observable

/**
 * The server's common parts: its settings for the app, the advert spaces and file uploads.
 */
interface CommonClient {
    @GET("api/v2/bootstrappers")
    fun getBootstrappersInfo(): Observable<SystemConfigBean>

    @GET("api/v2/advert-spaces")
    fun getAllAdverts(): Observable<List<AllAdvertListBean>>

    /**
     * The file travels as a multipart part, while channel stays in the query string of
     * api/v2/files.
     */
    @Multipart
    @POST("api/v2/files")
    fun upload(@Query("channel") channel: String, @Part file: MultipartBody.Part): Observable<UploadTaskResult>
}
