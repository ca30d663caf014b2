/*
 * Creates LoginPresenter for DaggerLoginComponent from a view provider and a members injector.
 * create only stores both, and all the work happens in get().
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(): the constructor runs with the view, then field injection
 * follows.
 */
@SuppressWarnings("unchecked")
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    public final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    public final Provider<LoginContract.View> viewProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<LoginContract.View> viewProvider) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoginPresenter get() {
        return
                MembersInjectors.injectMembers(
                        loginPresenterMembersInjector, new LoginPresenter(viewProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<LoginContract.View> viewProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, viewProvider);
    }
}
