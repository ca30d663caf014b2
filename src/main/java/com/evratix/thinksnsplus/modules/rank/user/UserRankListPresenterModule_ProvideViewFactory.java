/*
 * Supplies the rank page view by asking UserRankListPresenterModule for it on every get, with no
 * caching.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRankListPresenterModule_ProvideViewFactory
        implements Factory<UserRankListContract.View> {
    public final UserRankListPresenterModule module;

    public UserRankListPresenterModule_ProvideViewFactory(UserRankListPresenterModule module) {
        this.module = module;
    }

    @Override
    public UserRankListContract.View get() {
        // Throws NullPointerException with this message if the module returns null, which happens
        // when the module was built with a null view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserRankListContract.View> create(UserRankListPresenterModule module) {
        return new UserRankListPresenterModule_ProvideViewFactory(module);
    }
}
