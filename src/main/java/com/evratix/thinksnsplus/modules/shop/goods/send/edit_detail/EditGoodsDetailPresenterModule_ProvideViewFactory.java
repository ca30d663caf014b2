/*
 * Supplies the presenter's view from EditGoodsDetailPresenterModule. get calls provideView on each
 * request and throws a NullPointerException with a message when the module holds no view, so a
 * missing fragment fails at injection.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGoodsDetailPresenterModule_ProvideViewFactory implements Factory<EditGoodsDetailContract.View> {
    public final EditGoodsDetailPresenterModule module;

    public EditGoodsDetailPresenterModule_ProvideViewFactory(EditGoodsDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public EditGoodsDetailContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditGoodsDetailContract.View> create(EditGoodsDetailPresenterModule module) {
        return new EditGoodsDetailPresenterModule_ProvideViewFactory(module);
    }
}
