/*
 * Declares the Retrofit endpoints for questions (wendas): filtered listing, fetching, creating,
 * editing, deleting, reporting, and adding or removing a favorite. Each call returns an RxJava
 * Observable, and no request is sent until it is subscribed. Several calls share a path, so the
 * HTTP method alone picks the action.
 */
package com.evratix.thinksnsplus.data.source.remote

import com.evratix.thinksnsplus.data.beans.ReportResultBean
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface QAClient {
    companion object {
        const val APP_PATH_GET_QA_BY_ID = "api/v2/wendas/{id}"
        const val APP_PATH_GET_QAS = "api/v2/wendas"
        const val APP_PATH_CREATE_QA = "api/v2/wendas"
        const val APP_PATH_EDIT_QA = "api/v2/wendas/{id}"
        const val APP_PATH_REPORT_QA = "api/v2/wendas/{id}/reports"
        const val APP_PATH_GOLLECT_QA = "api/v2/wendas/{id}/favorite"
    }

    /**
     * 问答列表
     *
     * @param id
     * @param author_id
     * @param categoryId
     * @param trashed
     * @param recommend
     * @param keyword
     * @param liked
     * @param favorited
     * @param list_type
     * @param offset
     * @param limit
     * @param order
     * @param with
     * @param firstAnswer
     * @return
     */
    @GET(APP_PATH_GET_QAS)
    fun getQAs(
        @Query("id") id: String?,
        @Query("author_id") author_id: Long?,
        @Query("category_id") categoryId: String?,
        @Query("trashed") trashed: String?,
        @Query("recommend") recommend: Int?,
        @Query("keyword") keyword: String?,
        @Query("liked") liked: String?,
        @Query("favorited") favorited: String?,
        @Query("list_type") list_type: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("order") order: String,
        @Query("with") with: String?,
        @Query("firstAnswer") firstAnswer: Boolean = true
    ): Observable<List<QABean>>

    /**
     * Sends with=author.verification unless the caller passes another value.
     */
    @GET(APP_PATH_GET_QA_BY_ID)
    fun getQAyId(
        @Path("id") postId: Int,
        @Query("with") with: String = "author.verification"
    ): Observable<QABean>

    /**
     * Uses the same path as getQAs, and only POST versus GET tells the two apart.
     */
    @POST(APP_PATH_CREATE_QA)
    fun createQA(@Body post_qa: QACreatReqeustBean): Observable<QABean>

    /**
     * PATCH on the single-question path updates question id, with the same body type as creation.
     */
    @PATCH(APP_PATH_EDIT_QA)
    fun editQA(@Path("id") id: Int, @Body post_qa: QACreatReqeustBean): Observable<QABean>

    // @Field parameters need form encoding
    @FormUrlEncoded
    @POST(APP_PATH_REPORT_QA)
    fun report(@Path("id") qa_id: String, @Field("reason") reason: String): Observable<ReportResultBean>


    /**
     * PATCH adds the question as a favorite and DELETE on the same path removes it, and neither
     * response body is typed.
     */
    @PATCH(APP_PATH_GOLLECT_QA)
    fun collect(@Path("id") qa_id: Int): Observable<Any>

    @DELETE(APP_PATH_GOLLECT_QA)
    fun delCollect(@Path("id") qa_id: Int): Observable<Any>

    /**
     * DELETE on the plain question path removes the question itself, not the favorite.
     */
    @DELETE(APP_PATH_GET_QA_BY_ID)
    fun delete(@Path("id") qa_id: Int): Observable<Any>
}
