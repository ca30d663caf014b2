package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Intent
import android.graphics.Bitmap
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

/**
 * The goods list: pages of goods from the server, narrowed by the view's keywords, category and
 * seller; the goods categories; the shop's top advert.
 */
@FragmentScoped
class GoodsListPresenter @Inject constructor(rootView: GoodsListContract.View)
    : AppBasePresenter<GoodsListContract.View>(rootView), GoodsListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mAllAdvertListBeanGreenDao: AllAdvertListBeanGreenDaoImpl

    /** maxId is the count of goods held, the offset of the next page. */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        addSubscrebe(mShopRepository.getGoodsList(mRootView.getKeyWords(), mRootView.currenCategoryId, mRootView.getUserId(),
                maxId!!.toInt(), TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<List<GoodsBean>>() {
                    override fun onSuccess(data: List<GoodsBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    /** There is no cache: it answers with no data. */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<GoodsBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    /** The first advert of the shop's top space in the local advert store, if any. */
    override fun getShopTopAdvert() {
        mRootView.showTopAdvert(mAllAdvertListBeanGreenDao.getShopTopAdvert()?.mRealAdvertListBeen?.firstOrNull())
    }

    /** Offers the goods item's title to the apps that share text. */
    override fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap?, positon: Int) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, goodsBean.title)
        mApplication.startActivity(Intent.createChooser(send, mApplication.getString(R.string.share_to_wechat))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun getGoodsCategories() {
        addSubscrebe(mShopRepository.getGoodsCategories()
                .subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
                    override fun onSuccess(data: List<GoodsCategoriesBean>) {
                        mRootView.updateGoodsCategories(data)
                    }
                }))
    }
}
