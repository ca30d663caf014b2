/*
 * Injects LoginActivity by passing presenterProvider to the base activity's injector.
 * DaggerLoginComponent makes it through create, and injectMembers runs on each inject call.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter through the base activity injector. That is the only field it
 * fills.
 */
@SuppressWarnings("unchecked")
public final class LoginActivity_MembersInjector
        implements MembersInjector<LoginActivity> {
    public final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return
                new LoginActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity fails before the provider is touched, so no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
