package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The app's system settings and adverts.
 */
public class SystemRepository {
    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDao;
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;

    @Inject
    public SystemRepository(ServiceManager serviceManager, Application application) {
    }

    /**
     * The name the app gives its currency.
     */
    public static String getGoldName(Context context) {
        return context.getString(R.string.gold_name);
    }
}
