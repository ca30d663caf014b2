/*
 * Holds the application, the user info repository, the user store and the system repository, all
 * set by field injection after construction. The constructor takes a ServiceManager but keeps
 * nothing from it, and the class declares no methods.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Messages on the server; nothing here calls it yet.
 */
public class MessageRepository {
    @Inject
    Application mApplication;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    SystemRepository mSystemRepository;

    @Inject
    public MessageRepository(ServiceManager serviceManager) {
    }
}
