/*
 * Fills the four @Inject fields of a MessageRepository. It holds one provider per field, and
 * injectMembers writes one value from each into the matching field. MessageRepository_Factory
 * calls it right after the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageRepository_MembersInjector implements MembersInjector<MessageRepository> {
    public final Provider<Application> applicationProvider;

    public final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

    public final Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Parameters are positional, but their type arguments differ, so a swapped order fails to
     * compile.
     */
    public MessageRepository_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider,
            Provider<SystemRepository> systemRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.userInfoBeanGreenDaoImplProvider = userInfoBeanGreenDaoImplProvider;
        this.systemRepositoryProvider = systemRepositoryProvider;
    }

    public static MembersInjector<MessageRepository> create(
            Provider<Application> applicationProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider,
            Provider<SystemRepository> systemRepositoryProvider) {
        return new MessageRepository_MembersInjector(
                applicationProvider, userInfoRepositoryProvider, userInfoBeanGreenDaoImplProvider, systemRepositoryProvider);
    }

    @Override
    public void injectMembers(MessageRepository instance) {
        // A null instance is rejected before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order. If a provider throws, the earlier fields stay set and the
        // later ones stay null.
        instance.mApplication = applicationProvider.get();
        // Getting UserInfoRepository and SystemRepository may build those repositories, with their
        // own dependencies, at this point.
        instance.mUserInfoRepository = userInfoRepositoryProvider.get();
        instance.mUserInfoBeanGreenDao = userInfoBeanGreenDaoImplProvider.get();
        instance.mSystemRepository = systemRepositoryProvider.get();
    }
}
