/*
 * Fills a LoginPresenter's injected fields after construction. It holds four providers from
 * DaggerLoginComponent, and each injectMembers call first sets the base presenter's Application
 * and runs the base method injection. It then sets the AppBasePresenter repository and finally the
 * two LoginPresenter fields. Each field receives whatever its provider's get() returns at that
 * moment.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * DaggerLoginComponent makes one instance through create and reuses it for every presenter it
 * injects.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoProvider;

    public LoginPresenter_MembersInjector(Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.accountBeanGreenDaoProvider = accountBeanGreenDaoProvider;
    }

    public static MembersInjector<LoginPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoProvider) {
        return new LoginPresenter_MembersInjector(
                applicationProvider, baseDynamicRepositoryProvider, authRepositoryProvider, accountBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // A null presenter is rejected before any provider is called, so no repository is built
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order runs from the base class down: the Application is set before the base method
        // injection, and the subclass fields come last.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // These are direct field writes, so both fields must stay at least package-visible in
        // LoginPresenter.
        instance.mAuthRepository = authRepositoryProvider.get();
        instance.mAccountBeanGreenDao = accountBeanGreenDaoProvider.get();
    }
}
