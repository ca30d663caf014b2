package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AllAdvertListBean;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The server's settings for the app: fetched once and kept on the device under SP_SYSTEM_CONFIG,
 * where the static readers find them; the server's adverts, kept in the local advert store.
 */
public class SystemRepository {
    public static final String SP_SYSTEM_CONFIG = "system_config";

    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDao;
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;
    private final CommonClient mCommonClient;
    private final Application mContext;

    @Inject
    public SystemRepository(ServiceManager serviceManager, Application application) {
        mCommonClient = serviceManager.getCommonClient();
        mContext = application;
    }

    /** Fetches the server's settings and keeps them on the device. */
    public Observable<SystemConfigBean> getBootstrappersInfo() {
        return mCommonClient.getBootstrappersInfo()
                .doOnNext(config -> SharePreferenceUtils.saveString(mContext, SP_SYSTEM_CONFIG, new Gson().toJson(config)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Fetches the advert spaces with their adverts and keeps them by space. */
    public Observable<List<AllAdvertListBean>> getAllAdverts() {
        return mCommonClient.getAllAdverts()
                .doOnNext(spaces -> {
                    for (AllAdvertListBean space : spaces) mAllAdvertListBeanGreenDao.insertOrReplace(space);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The settings kept on the device, or the initial ones while none were fetched. */
    public static SystemConfigBean getAppConfigInfoFromLocal(Context context) {
        String json = SharePreferenceUtils.getString(context, SP_SYSTEM_CONFIG);
        return json == null ? new SystemConfigBean() : new Gson().fromJson(json, SystemConfigBean.class);
    }

    /** The name of the site's currency. */
    public static String getGoldName(Context context) {
        return getAppConfigInfoFromLocal(context).currency.name;
    }
}
