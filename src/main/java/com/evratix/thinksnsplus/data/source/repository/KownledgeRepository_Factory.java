/*
 * Dagger factory for KownledgeRepository. Each get() takes a ServiceManager from the provider and
 * builds a new repository from it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class KownledgeRepository_Factory implements Factory<KownledgeRepository> {
    public final Provider<ServiceManager> serviceManagerProvider;

    public KownledgeRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public KownledgeRepository get() {
        // The repository reads the home client in its constructor, so the provider must return a
        // ready ServiceManager.
        return new KownledgeRepository(serviceManagerProvider.get());
    }

    public static Factory<KownledgeRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new KownledgeRepository_Factory(serviceManagerProvider);
    }
}
