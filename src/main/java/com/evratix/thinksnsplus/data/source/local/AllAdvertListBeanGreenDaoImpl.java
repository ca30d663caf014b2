package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the AllAdvertListBeans; nothing here reads or writes it yet.
 */
public class AllAdvertListBeanGreenDaoImpl {
    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application application) {
    }
}
