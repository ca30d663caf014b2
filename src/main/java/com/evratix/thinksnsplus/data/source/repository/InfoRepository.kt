/*
 * Fetches the article list from the home client. The request runs on the IO scheduler and the list
 * arrives on the Android main thread.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Articles on the server; answers arrive on the main thread.
 */
class InfoRepository @Inject constructor(serviceManager: ServiceManager) {
    private val mHomeClient = serviceManager.homeClient

    /**
     * Defaults ask for 15 articles from maxId 0 with sort type 0. Order and type follow the
     * defaulted parameters, so Kotlin callers that skip a default must name them.
     */
    fun getInfoList(maxId: Long = 0, limit: Int = 15, sortType: Int = 0, order: String, type: String): Observable<List<InfoBean>> =
            mHomeClient.getInfoList(maxId, limit, sortType, order, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
