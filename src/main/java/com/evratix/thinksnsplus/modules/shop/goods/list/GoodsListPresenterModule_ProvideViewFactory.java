/*
 * Hands out the view held by a GoodsListPresenterModule. Each get calls provideView, which returns
 * the object the module was built with, and a null result is rejected with NullPointerException
 * instead of reaching the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListPresenterModule_ProvideViewFactory implements Factory<GoodsListContract.View> {
    public final GoodsListPresenterModule module;

    public GoodsListPresenterModule_ProvideViewFactory(GoodsListPresenterModule module) {
        this.module = module;
    }

    @Override
    public GoodsListContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsListContract.View> create(GoodsListPresenterModule module) {
        return new GoodsListPresenterModule_ProvideViewFactory(module);
    }
}
