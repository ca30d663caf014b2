/*
 * Supplies the presenter's view by asking the module each time get is called. The component
 * creates one of these from its module and passes it to the presenter factory.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsDetailContanerPresenterModule_ProvideViewFactory implements Factory<GoodsDetailContanerContract.View> {
    public final GoodsDetailContanerPresenterModule module;

    public GoodsDetailContanerPresenterModule_ProvideViewFactory(GoodsDetailContanerPresenterModule module) {
        this.module = module;
    }

    @Override
    public GoodsDetailContanerContract.View get() {
        // A null view is rejected with a NullPointerException. The module's non-null Kotlin type
        // already keeps null out.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoodsDetailContanerContract.View> create(GoodsDetailContanerPresenterModule module) {
        return new GoodsDetailContanerPresenterModule_ProvideViewFactory(module);
    }
}
