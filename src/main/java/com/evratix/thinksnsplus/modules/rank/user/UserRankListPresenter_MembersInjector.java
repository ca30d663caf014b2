/*
 * Fills the members of a UserRankListPresenter that its constructor does not set: the Application
 * and the BaseDynamicRepository. The work is handed to BasePresenter_MembersInjector and
 * AppBasePresenter_MembersInjector, each taking its value from the provider given at creation.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserRankListPresenter_MembersInjector implements MembersInjector<UserRankListPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public UserRankListPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    }

    public static MembersInjector<UserRankListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        return new UserRankListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
    }

    @Override
    public void injectMembers(UserRankListPresenter instance) {
        // A null presenter fails with NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Application is set before injectMethods runs, so any method it calls can already use
        // it, and the repository is set last.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    }
}
