/*
 * Supplies the order fragment, which GoodsOrderActivity passes in, to the presenter as its view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import dagger.Module
import dagger.Provides

@Module
class GoodsOrderPresenterModule(private val mView: GoodsOrderContract.View) {

    @Provides
    fun provideView(): GoodsOrderContract.View {
        return mView
    }
}
