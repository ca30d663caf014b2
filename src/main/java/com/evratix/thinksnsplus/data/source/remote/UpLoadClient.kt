package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.UploadTaskResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Observable

/**
 * File uploads: the file goes up with the storage channel it is kept in.
 */
interface UpLoadClient {
    @Multipart
    @POST("api/v2/files")
    fun upload(@Part("channel") channel: RequestBody, @Part file: MultipartBody.Part): Observable<UploadTaskResult>
}
