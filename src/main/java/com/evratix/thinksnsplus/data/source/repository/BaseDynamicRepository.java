package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The common repository every presenter holds.
 */
public class BaseDynamicRepository {
    protected final ServiceManager mServiceManager;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
