/*
 * Defines the contract for the goods list screen. The view supplies the query inputs the presenter
 * reads (keywords, type, user id, selected category, collect flag). It receives categories and the
 * top advert through default no-op methods. The presenter extends the base list presenter with
 * advert, share and category requests.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.graphics.Bitmap
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean

interface GoodsListContract {

    interface View : ITSListView<GoodsBean, Presenter> {

        /**
         * 获取是否收藏
         */
        fun getCollect(): String? {
            // Default returns the fixed string "check", so any view that does not override it
            // reports this value.
            return "check"
        }

        fun getKeyWords(): String?

        /**
         * 获取页面类型
         */
        fun getType(): Int

        /**
         * @return 用户ID
         */
        fun getUserId(): Long?

        fun doSearch(keywords:String)

        /**
         * @return 当前选中的分类
         */
        val currenCategoryId: Long?

        /**
         * 需要呗子类重写
         */
        fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {}

        /***
         * 显示广告头部
         */
        fun showTopAdvert(data: RealAdvertListBean?){}
    }

    interface Presenter : ITSListPresenter<GoodsBean> {
        /**
         * 获取广告头部
         */
        fun getShopTopAdvert()
        /**
         * @param positon  分享下面列表需要更新分享数
         * 商品分享
         */
        fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap?, positon: Int)

        /**
         * 获取商品分类列表
         */
        fun getGoodsCategories()

    }
}
