/*
 * Fetches recommended circles from the home client. The request runs on the IO scheduler and the
 * list arrives on the Android main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.remote.HomeClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Circles on the server; answers arrive on the main thread.
 */
public class BaseCircleRepository {
    private final HomeClient mHomeClient;

    @Inject
    public BaseCircleRepository(ServiceManager serviceManager) {
        // Taken once at construction and reused for every call.
        mHomeClient = serviceManager.getHomeClient();
    }

    /**
     * Arguments go to the client as offset then limit, the reverse of the order in
     * ActivitiesRepository.getActivities.
     */
    public Observable<List<CircleListBean>> getRecommenedCircleList(int offset, int limit) {
        return mHomeClient.getRecommenedCircleList(offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
