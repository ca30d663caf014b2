/*
 * Makes a UserRankListPresenter. get calls the constructor with the view from rootViewProvider,
 * then runs the members injector to set the fields the constructor does not take.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRankListPresenter_Factory implements Factory<UserRankListPresenter> {
    public final MembersInjector<UserRankListPresenter> membersInjector;

    public final Provider<UserRankListContract.View> rootViewProvider;

    public UserRankListPresenter_Factory(
            MembersInjector<UserRankListPresenter> membersInjector,
            Provider<UserRankListContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public UserRankListPresenter get() {
        // The constructor runs first and member injection second, so the injected fields are still
        // unset inside the constructor. Each get makes a new presenter; reuse comes only from the
        // component's DoubleCheck wrapper.
        return MembersInjectors.injectMembers(
                membersInjector, new UserRankListPresenter(rootViewProvider.get()));
    }

    public static Factory<UserRankListPresenter> create(
            MembersInjector<UserRankListPresenter> membersInjector,
            Provider<UserRankListContract.View> rootViewProvider) {
        return new UserRankListPresenter_Factory(membersInjector, rootViewProvider);
    }
}
