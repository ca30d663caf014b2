/*
 * Builds SystemRepository in two steps on every get(). The constructor receives the service
 * manager and the Application from their providers. Then the members injector sets the two advert
 * store fields that the constructor does not take.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SystemRepository_Factory implements Factory<SystemRepository> {
    public final MembersInjector<SystemRepository> membersInjector;

    public final Provider<ServiceManager> serviceManagerProvider;

    public final Provider<Application> applicationProvider;

    public SystemRepository_Factory(MembersInjector<SystemRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SystemRepository get() {
        // Members injection needs an instance that already exists, so it runs after the
        // constructor. Until it runs, both advert store fields are null, and getAllAdverts would
        // dereference a null store.
        return MembersInjectors.injectMembers(membersInjector, new SystemRepository(serviceManagerProvider.get(), applicationProvider.get()));
    }

    public static Factory<SystemRepository> create(MembersInjector<SystemRepository> membersInjector, Provider<ServiceManager> serviceManagerProvider, Provider<Application> applicationProvider) {
        return new SystemRepository_Factory(membersInjector, serviceManagerProvider, applicationProvider);
    }
}
