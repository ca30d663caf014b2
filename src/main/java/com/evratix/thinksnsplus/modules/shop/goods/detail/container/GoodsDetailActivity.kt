/*
 * Opens the goods detail screen. start puts the goods item into the intent extras, and getFragment
 * passes all extras to the container fragment. componentInject builds the component with that
 * fragment as the presenter's view and injects the presenter into this activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * The goods detail screen: the goods item (its id at least) in the extras under "bundle_data_goods".
 */
class GoodsDetailActivity : TSActivity<GoodsDetailContanerPresenter, GoodsDetailContainerFragment>() {

    /**
     * The module's constructor takes a non-null Kotlin view, so mContanierFragment must already be
     * set when this runs.
     */
    override fun componentInject() {
        DaggerGoodsDetailContanerPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsDetailContanerPresenterModule(GoodsDetailContanerPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): GoodsDetailContainerFragment {
        return GoodsDetailContainerFragment.newInstance(intent.extras)
    }

    companion object {
        const val BUNDLE_DATA_GOODS = "bundle_data_goods"

        @JvmStatic
        fun start(context: Context, goodsBean: GoodsBean) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            // The cast makes Kotlin pick putExtra's Parcelable overload.
            intent.putExtra(BUNDLE_DATA_GOODS, goodsBean as Parcelable)
            context.startActivity(intent)
        }
    }
}
