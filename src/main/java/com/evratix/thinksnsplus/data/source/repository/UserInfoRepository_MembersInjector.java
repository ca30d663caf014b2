/*
 * Fills the two injected fields of a UserInfoRepository that already exists. After a null check,
 * injectMembers takes one value from each provider and writes mAuthRepository, then
 * mServiceManager.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserInfoRepository_MembersInjector implements MembersInjector<UserInfoRepository> {
    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<ServiceManager> serviceManagerProvider;

    public UserInfoRepository_MembersInjector(
            Provider<AuthRepository> authRepositoryProvider,
            Provider<ServiceManager> serviceManagerProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static MembersInjector<UserInfoRepository> create(
            Provider<AuthRepository> authRepositoryProvider,
            Provider<ServiceManager> serviceManagerProvider) {
        return new UserInfoRepository_MembersInjector(
                authRepositoryProvider, serviceManagerProvider);
    }

    @Override
    public void injectMembers(UserInfoRepository instance) {
        // Null is rejected before any provider is asked, so a bad call draws nothing from the
        // providers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mAuthRepository = authRepositoryProvider.get();
        // This ServiceManager is separate from the constructor argument. The repository's client
        // was already taken from that argument, because the instance must exist before this runs.
        instance.mServiceManager = serviceManagerProvider.get();
    }
}
