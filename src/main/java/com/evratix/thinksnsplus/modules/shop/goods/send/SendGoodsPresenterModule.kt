/*
 * Supplies the form fragment, which SendGoodsActivity passes in, to the presenter as its view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import dagger.Module
import dagger.Provides

@Module
class SendGoodsPresenterModule(private val mView: SendGoodsContract.View) {

    @Provides
    fun provideView(): SendGoodsContract.View {
        return mView
    }
}
