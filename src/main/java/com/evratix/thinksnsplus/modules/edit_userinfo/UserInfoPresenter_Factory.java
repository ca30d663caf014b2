/*
 * Dagger factory for the presenter. The view provider supplies the constructor argument, and the
 * members injector fills the injected fields afterwards. create() only wraps these two
 * collaborators.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(): the constructor runs with the view, then field injection
 * follows.
 */
@SuppressWarnings("unchecked")
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    public final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

    public final Provider<UserInfoContract.View> viewProvider;

    public UserInfoPresenter_Factory(
            MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
            Provider<UserInfoContract.View> viewProvider) {
        this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserInfoPresenter get() {
        // The order is fixed: the constructor needs the view, and field injection can only run on
        // a finished instance. injectMembers returns the object it was given, so the caller
        // receives a fully injected presenter. Nothing is cached, so each get() builds a new
        // presenter and calls viewProvider.get() once.
        return
                MembersInjectors.injectMembers(
                        userInfoPresenterMembersInjector, new UserInfoPresenter(viewProvider.get()));
    }

    public static Factory<UserInfoPresenter> create(
            MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
            Provider<UserInfoContract.View> viewProvider) {
        return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector, viewProvider);
    }
}
