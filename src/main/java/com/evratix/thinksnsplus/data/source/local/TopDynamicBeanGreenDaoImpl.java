package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the TopDynamicBeans; nothing here reads or writes it yet.
 */
public class TopDynamicBeanGreenDaoImpl {
    @Inject
    public TopDynamicBeanGreenDaoImpl(Application application) {
    }
}
