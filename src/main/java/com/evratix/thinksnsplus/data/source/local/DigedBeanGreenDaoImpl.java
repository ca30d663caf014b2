package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the DigedBeans; nothing here reads or writes it yet.
 */
public class DigedBeanGreenDaoImpl {
    @Inject
    public DigedBeanGreenDaoImpl(Application application) {
    }
}
