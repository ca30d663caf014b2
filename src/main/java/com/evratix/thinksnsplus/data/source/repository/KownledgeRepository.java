/*
 * Fetches the knowledge home page from the home client. The request runs on the IO scheduler and
 * the result is delivered on the Android main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeHomeBean;
import com.evratix.thinksnsplus.data.source.remote.HomeClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Knowledge on the server; answers arrive on the main thread.
 */
public class KownledgeRepository {
    private final HomeClient mHomeClient;

    @Inject
    public KownledgeRepository(ServiceManager serviceManager) {
        // Read once here, so every call to getKownledgeHomeData uses this one client.
        mHomeClient = serviceManager.getHomeClient();
    }

    /**
     * Takes no arguments. Every subscription makes its own request.
     */
    public Observable<KownledgeHomeBean> getKownledgeHomeData() {
        return mHomeClient.getKownledgeHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
