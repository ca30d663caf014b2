/*
 * Gives a UserRankListFragment its rankPresenter from the provider it was created with. The
 * component passes in a DoubleCheck provider, so all injections share one presenter.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRankListFragment_MembersInjector implements MembersInjector<UserRankListFragment> {
    public final Provider<UserRankListPresenter> rankPresenterProvider;

    public UserRankListFragment_MembersInjector(Provider<UserRankListPresenter> rankPresenterProvider) {
        this.rankPresenterProvider = rankPresenterProvider;
    }

    public static MembersInjector<UserRankListFragment> create(Provider<UserRankListPresenter> rankPresenterProvider) {
        return new UserRankListFragment_MembersInjector(rankPresenterProvider);
    }

    @Override
    public void injectMembers(UserRankListFragment instance) {
        // A null fragment fails with NullPointerException before the provider is asked, so no
        // presenter is made for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so rankPresenter must stay visible to this package.
        instance.rankPresenter = rankPresenterProvider.get();
    }
}
