package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean

interface EditGoodsDetailContract {
    interface View : IBaseView<Presenter> {
        /** The goods item as the server saved it. */
        fun updateGoodsBean(goodsBean: GoodsBean)
    }

    interface Presenter : IBasePresenter {
        /**
         * Uploads the new photos, then creates the goods item (or updates it when the form has a
         * goodsId).
         */
        fun publishGoods(sendGoodsDataBean: SendGoodsDataBean, goodsImages: ArrayList<ImageBean>, contentPhotos: ArrayList<ImageBean>)
    }
}
