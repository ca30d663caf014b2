/*
 * Fetches the question list through the QA client. The request runs on the IO scheduler and the
 * list arrives on the Android main thread. The client arrives by field injection after the empty
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.source.remote.QAClient
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Questions on the server; answers arrive on the main thread.
 */
class QARepository @Inject constructor() {
    /**
     * lateinit: calling getQuestionList before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mQAClient: QAClient

    /**
     * Only offset, limit and sorter reach the client; the other ten arguments are passed as null.
     * Defaults ask for 15 questions from offset 0.
     */
    fun getQuestionList(offset: Int = 0, limit: Int = 15, sorter: String): Observable<List<QABean>> =
            mQAClient.getQAs(null, null, null, null, null, null, null, null, null, offset, limit, sorter, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
