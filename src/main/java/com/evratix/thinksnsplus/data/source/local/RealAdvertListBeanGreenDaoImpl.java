package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the RealAdvertListBeans; nothing here reads or writes it yet.
 */
public class RealAdvertListBeanGreenDaoImpl {
    @Inject
    public RealAdvertListBeanGreenDaoImpl(Application application) {
    }
}
