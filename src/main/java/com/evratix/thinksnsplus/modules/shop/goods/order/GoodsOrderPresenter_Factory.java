/*
 * Builds a GoodsOrderPresenter in two steps: the constructor receives the view from
 * rootViewProvider, then membersInjector fills the injected fields of that same instance. Each get
 * makes a new presenter, because this class caches nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsOrderPresenter_Factory implements Factory<GoodsOrderPresenter> {
    public final MembersInjector<GoodsOrderPresenter> membersInjector;

    public final Provider<GoodsOrderContract.View> rootViewProvider;

    public GoodsOrderPresenter_Factory(
            MembersInjector<GoodsOrderPresenter> membersInjector,
            Provider<GoodsOrderContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<GoodsOrderPresenter> create(
            MembersInjector<GoodsOrderPresenter> membersInjector,
            Provider<GoodsOrderContract.View> rootViewProvider) {
        return new GoodsOrderPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public GoodsOrderPresenter get() {
        // Field injection runs after construction, so mShopRepository is still unset while the
        // constructor runs. injectMembers hands back the instance it was given.
        return MembersInjectors.injectMembers(
                membersInjector, new GoodsOrderPresenter(rootViewProvider.get()));
    }
}
