/*
 * Builds a GoodsDetailContanerPresenter in two steps. The constructor receives the view from
 * rootViewProvider, then the members injector fills the injected fields, such as mShopRepository.
 * The component wraps this factory in DoubleCheck, so get runs once per component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailContanerPresenter_Factory implements Factory<GoodsDetailContanerPresenter> {
    public final MembersInjector<GoodsDetailContanerPresenter> membersInjector;

    public final Provider<GoodsDetailContanerContract.View> rootViewProvider;

    public GoodsDetailContanerPresenter_Factory(
            MembersInjector<GoodsDetailContanerPresenter> membersInjector,
            Provider<GoodsDetailContanerContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<GoodsDetailContanerPresenter> create(
            MembersInjector<GoodsDetailContanerPresenter> membersInjector,
            Provider<GoodsDetailContanerContract.View> rootViewProvider) {
        return new GoodsDetailContanerPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public GoodsDetailContanerPresenter get() {
        // The presenter exists before its fields are filled. Its constructor and init blocks
        // therefore must not use mShopRepository, whose lateinit would throw there.
        return MembersInjectors.injectMembers(
                membersInjector, new GoodsDetailContanerPresenter(rootViewProvider.get()));
    }
}
