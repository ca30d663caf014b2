/*
 * Supplies the presenter's view by asking the wrapped module for it on each get, and refuses a
 * null result.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsOrderPresenterModule_ProvideViewFactory implements Factory<GoodsOrderContract.View> {
    public final GoodsOrderPresenterModule module;

    public GoodsOrderPresenterModule_ProvideViewFactory(GoodsOrderPresenterModule module) {
        this.module = module;
    }

    @Override
    public GoodsOrderContract.View get() {
        // If the module returns null, this throws NullPointerException with the message below, so
        // a null view never reaches the presenter constructor.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsOrderContract.View> create(GoodsOrderPresenterModule module) {
        return new GoodsOrderPresenterModule_ProvideViewFactory(module);
    }
}
