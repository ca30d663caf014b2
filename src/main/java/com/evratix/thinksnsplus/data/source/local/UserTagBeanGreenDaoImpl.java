package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local store of the UserTagBeans; nothing here reads or writes it yet.
 */
public class UserTagBeanGreenDaoImpl {
    @Inject
    public UserTagBeanGreenDaoImpl(Application application) {
    }
}
