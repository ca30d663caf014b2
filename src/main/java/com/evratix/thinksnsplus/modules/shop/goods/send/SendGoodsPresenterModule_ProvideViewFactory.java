/*
 * Supplies the form's view to the presenter factory by asking SendGoodsPresenterModule for it on
 * each get.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendGoodsPresenterModule_ProvideViewFactory implements Factory<SendGoodsContract.View> {
    public final SendGoodsPresenterModule module;

    public SendGoodsPresenterModule_ProvideViewFactory(SendGoodsPresenterModule module) {
        this.module = module;
    }

    @Override
    public SendGoodsContract.View get() {
        // A null from provideView throws NullPointerException with this message, so the presenter
        // constructor never gets null from here.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SendGoodsContract.View> create(SendGoodsPresenterModule module) {
        return new SendGoodsPresenterModule_ProvideViewFactory(module);
    }
}
