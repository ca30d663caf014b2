package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the DynamicDetailBeans; nothing here reads or writes it yet.
 */
public class DynamicDetailBeanGreenDaoImpl {
    @Inject
    public DynamicDetailBeanGreenDaoImpl(Application application) {
    }
}
