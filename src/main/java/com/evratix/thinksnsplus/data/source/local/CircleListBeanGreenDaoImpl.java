package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the CircleListBeans; nothing here reads or writes it yet.
 */
public class CircleListBeanGreenDaoImpl {
    @Inject
    public CircleListBeanGreenDaoImpl(Application application) {
    }
}
