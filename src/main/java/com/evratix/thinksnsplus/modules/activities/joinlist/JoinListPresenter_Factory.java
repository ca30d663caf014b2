/*
 * Creates a JoinListPresenter by constructing it with the view from rootViewProvider and then
 * running the members injector to set its fields, including activitiesRepository. Nothing here
 * caches, so each get() returns a new presenter.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JoinListPresenter_Factory implements Factory<JoinListPresenter> {
    public final MembersInjector<JoinListPresenter> membersInjector;

    public final Provider<JoinListContract.View> rootViewProvider;

    public JoinListPresenter_Factory(
            MembersInjector<JoinListPresenter> membersInjector,
            Provider<JoinListContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public JoinListPresenter get() {
        // The view is fetched before construction and injection runs afterwards, so the
        // constructor sees the view but none of the injected fields.
        return MembersInjectors.injectMembers(
                membersInjector, new JoinListPresenter(rootViewProvider.get()));
    }

    public static Factory<JoinListPresenter> create(
            MembersInjector<JoinListPresenter> membersInjector,
            Provider<JoinListContract.View> rootViewProvider) {
        return new JoinListPresenter_Factory(membersInjector, rootViewProvider);
    }
}
