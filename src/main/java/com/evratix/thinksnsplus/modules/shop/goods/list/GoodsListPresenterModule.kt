package com.evratix.thinksnsplus.modules.shop.goods.list

import dagger.Module
import dagger.Provides

@Module
class GoodsListPresenterModule(private val mView: GoodsListContract.View) {

    /**
     * Hands the already created list fragment to the presenter as its view.
     */
    @Provides
    fun provideView(): GoodsListContract.View {
        return mView
    }
}
