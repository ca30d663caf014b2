/*
 * Wraps the events client from ServiceManager. Each method passes its arguments straight to that
 * client, runs the request on the IO scheduler and delivers the answer or error on the Android
 * main thread. Nothing is cached; the client is the only state the calls share.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.JoinUserBeans
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Events (activities) on the server; answers arrive on the main thread.
 */
class ActivitiesRepository @Inject constructor(serviceManager: ServiceManager) {
    /**
     * Read once at construction, so every call goes through the client ServiceManager returned
     * then.
     */
    private val mActivitiesClient: ActivitiesClient = serviceManager.activitiesClient

    /**
     * With no arguments this asks for 15 events of type 0 from offset 0. The parameter order is
     * limit then offset.
     */
    fun getActivities(type: Int = 0, limit: Int = 15, offset: Int = 0): Observable<List<ActivitiesBean>> =
            mActivitiesClient.getActivities(type, limit, offset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The four fields reach the client as given; no check or trimming happens here.
     */
    fun joinActivity(event_id: Long, nickName: String, name: String, phone: String): Observable<Any> =
            mActivitiesClient.joinActivity(event_id, nickName, name, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getJoinedUserList(eventId: Long, limit: Int, offset: Int): Observable<JoinUserBeans> =
            mActivitiesClient.getJoinedUserList(eventId, limit, offset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
