package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the DynamicToolBeans; nothing here reads or writes it yet.
 */
public class DynamicToolBeanGreenDaoImpl {
    @Inject
    public DynamicToolBeanGreenDaoImpl(Application application) {
    }
}
