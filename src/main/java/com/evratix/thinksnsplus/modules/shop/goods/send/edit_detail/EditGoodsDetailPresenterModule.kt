/*
 * Supplies the view given at construction to the presenter; provideView returns that same instance
 * on every call.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import dagger.Module
import dagger.Provides

@Module
class EditGoodsDetailPresenterModule(private val mView: EditGoodsDetailContract.View) {

    @Provides
    fun provideView(): EditGoodsDetailContract.View {
        return mView
    }
}
