package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.EducationSchoolBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The common repository every presenter holds.
 */
public class BaseDynamicRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * The schools of a place (each with its professions as children), or with pid the children of
     * that school.
     */
    public Observable<List<EducationSchoolBean>> getSchoolList(String country, String province, String city, Integer pid) {
        return mServiceManager.getSchoolClient().getSchoolList(country, province, city, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
