/*
 * Builds a new GoodsListPresenter on each get: the view from the module's provider goes to the
 * constructor, then the members injector fills the presenter's fields.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
    public final MembersInjector<GoodsListPresenter> membersInjector;

    public final Provider<GoodsListContract.View> rootViewProvider;

    public GoodsListPresenter_Factory(
            MembersInjector<GoodsListPresenter> membersInjector,
            Provider<GoodsListContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<GoodsListPresenter> create(
            MembersInjector<GoodsListPresenter> membersInjector,
            Provider<GoodsListContract.View> rootViewProvider) {
        return new GoodsListPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public GoodsListPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance, so callers never receive a presenter with unset lateinit fields.
        // DoubleCheck in the component makes this run once per component.
        return MembersInjectors.injectMembers(
                membersInjector, new GoodsListPresenter(rootViewProvider.get()));
    }
}
