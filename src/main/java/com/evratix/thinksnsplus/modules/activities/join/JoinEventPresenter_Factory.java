/*
 * Creates a JoinEventPresenter in two steps: it constructs the presenter with the view from
 * rootViewProvider, then runs the members injector to fill its fields. Each get() yields a new
 * presenter, and caching is left to the caller, such as the DoubleCheck wrapper in the component.
 */
package com.evratix.thinksnsplus.modules.activities.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JoinEventPresenter_Factory implements Factory<JoinEventPresenter> {
    public final MembersInjector<JoinEventPresenter> membersInjector;

    public final Provider<JoinEventContract.View> rootViewProvider;

    public JoinEventPresenter_Factory(
            MembersInjector<JoinEventPresenter> membersInjector,
            Provider<JoinEventContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<JoinEventPresenter> create(
            MembersInjector<JoinEventPresenter> membersInjector,
            Provider<JoinEventContract.View> rootViewProvider) {
        return new JoinEventPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public JoinEventPresenter get() {
        // Field injection happens after construction, so the injected fields are still unset while
        // the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new JoinEventPresenter(rootViewProvider.get()));
    }
}
