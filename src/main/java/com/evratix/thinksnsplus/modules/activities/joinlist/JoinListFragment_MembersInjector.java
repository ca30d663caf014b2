/*
 * Fills JoinListFragment.presenter from the presenter provider, calling get() once per
 * injectMembers call.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinListFragment_MembersInjector implements MembersInjector<JoinListFragment> {
    public final Provider<JoinListPresenter> presenterProvider;

    public JoinListFragment_MembersInjector(Provider<JoinListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<JoinListFragment> create(Provider<JoinListPresenter> presenterProvider) {
        return new JoinListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(JoinListFragment instance) {
        // A null fragment throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // With the unscoped provider in DaggerJoinListComponent, this builds a new presenter bound
        // to the module's view on each call.
        instance.presenter = presenterProvider.get();
    }
}
