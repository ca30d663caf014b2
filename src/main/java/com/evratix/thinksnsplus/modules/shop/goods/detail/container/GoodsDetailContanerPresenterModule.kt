/*
 * Hands the view given at construction to the goods detail presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import dagger.Module
import dagger.Provides

@Module
class GoodsDetailContanerPresenterModule(private val mView: GoodsDetailContanerContract.View) {

    @Provides
    fun provideView(): GoodsDetailContanerContract.View {
        // Every call returns that same instance.
        return mView
    }
}
