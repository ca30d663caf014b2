/*
 * Hosts the shop goods home screen: the base activity's presenter type is GoodsListPresenter and
 * its content comes from GoodsHomeFragment.newInstance().
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class GoodsHomeActivity : TSActivity<GoodsListPresenter, GoodsHomeFragment>(){
    override fun componentInject() {

    }

    override fun getFragment(): GoodsHomeFragment {
        return GoodsHomeFragment.newInstance()
    }
}
