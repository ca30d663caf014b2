package com.evratix.thinksnsplus.modules.shop.goods.order

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * The order screen of the goods item in the extras "goods_data", at its market price when
 * "is_origin" is set.
 */
class GoodsOrderActivity : TSActivity<GoodsOrderPresenter, GoodsOrderFragment>() {

    override fun componentInject() {
        DaggerGoodsOrderPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsOrderPresenterModule(GoodsOrderPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): GoodsOrderFragment {
        return GoodsOrderFragment.newInstance(intent.extras)
    }
}
