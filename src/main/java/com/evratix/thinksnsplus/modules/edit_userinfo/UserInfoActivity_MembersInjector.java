/*
 * Takes a presenter provider at creation. For each activity passed to injectMembers, it checks
 * that the activity is not null and then passes it on together with that provider.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter through the base activity injector. That is the only field it
 * fills.
 */
@SuppressWarnings("unchecked")
public final class UserInfoActivity_MembersInjector
        implements MembersInjector<UserInfoActivity> {
    public final Provider<UserInfoPresenter> presenterProvider;

    public UserInfoActivity_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * create() and the constructor do the same thing, and neither checks the provider.
     */
    public static MembersInjector<UserInfoActivity> create(Provider<UserInfoPresenter> presenterProvider) {
        return
                new UserInfoActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(UserInfoActivity instance) {
        // A null activity fails with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
