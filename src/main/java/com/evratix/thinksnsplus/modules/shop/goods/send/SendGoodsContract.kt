package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean

interface SendGoodsContract {
    interface View : IBaseView<Presenter> {
        fun updateGoodsCategories(data: List<GoodsCategoriesBean>)
    }

    interface Presenter : IBasePresenter {
        /** The name of the site's currency. */
        fun getGoldName(): String

        /** What score gold is worth in fen. */
        fun currency2Fen(score: Int): Long

        /** Loads the categories a goods item can go in; they arrive in updateGoodsCategories. */
        fun getGoodsCategory()
    }
}
