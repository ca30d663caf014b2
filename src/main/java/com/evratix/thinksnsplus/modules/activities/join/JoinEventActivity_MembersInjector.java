/*
 * Fills a JoinEventActivity's presenter from the presenter provider by passing the provider itself
 * to BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.activities.join;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinEventActivity_MembersInjector implements MembersInjector<JoinEventActivity> {
    public final Provider<JoinEventPresenter> presenterProvider;

    public JoinEventActivity_MembersInjector(Provider<JoinEventPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<JoinEventActivity> create(Provider<JoinEventPresenter> presenterProvider) {
        return new JoinEventActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(JoinEventActivity instance) {
        // A null activity is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is passed on rather than a presenter, so injectPresenter decides when get()
        // is called.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
