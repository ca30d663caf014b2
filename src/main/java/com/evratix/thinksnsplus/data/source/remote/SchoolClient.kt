/*
 * Retrofit interface with one call that lists schools.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.EducationSchoolBean
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * Schools and their professions (the children of a school).
 */
interface SchoolClient {
    /**
     * Retrofit leaves out any query parameter whose value is null, so only the given filters reach
     * the server.
     */
    @GET("api/v2/schools")
    fun getSchoolList(@Query("country") country: String?, @Query("province") province: String?,
                      @Query("city") city: String?, @Query("pid") pid: Int?): Observable<List<EducationSchoolBean>>
}
