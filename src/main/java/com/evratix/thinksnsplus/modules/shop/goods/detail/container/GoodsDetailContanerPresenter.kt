package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Intent
import android.text.TextUtils
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import javax.inject.Inject

/**
 * The goods detail: the goods item and its latest buyers from the server, collecting it and following
 * its seller, and deleting and topping it for its seller or a shop admin. A tourist who tries to act
 * is sent to log in.
 */
@FragmentScoped
class GoodsDetailContanerPresenter @Inject constructor(rootView: GoodsDetailContanerContract.View)
    : AppBasePresenter<GoodsDetailContanerContract.View>(rootView), GoodsDetailContanerContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /** The settings give how much gold makes one yuan. */
    override fun currency2Fen(score: Long): Long =
            score * 100L / SystemRepository.getAppConfigInfoFromLocal(mApplication).currency.ratio

    /** A goods item the server no longer has counts as deleted. */
    override fun updateCurrentGoods(goodsBean: GoodsBean, isNeedInitViewPager: Boolean, isShowLoading: Boolean, isNeedRefreshBanner: Boolean) {
        if (isShowLoading) {
            mRootView.showLeftTopLoading()
        }
        addSubscrebe(mShopRepository.getGoodsDetail(goodsBean.id)
                .doAfterTerminate {
                    if (isShowLoading) {
                        mRootView.hideLeftTopLoading()
                    }
                }
                .subscribe(object : ShopSubscriber<GoodsBean>() {
                    override fun onSuccess(data: GoodsBean) {
                        mRootView.updateCurrentGoods(data, isNeedInitViewPager, isNeedRefreshBanner)
                        if (!TextUtils.isEmpty(data.deleted_at)) {
                            mRootView.goodsHasBeDeleted()
                        }
                    }

                    override fun onFailure(message: String?, code: Int) {
                        if (code == 404) {
                            goodsBean.deleted_at = message // gone at an unknown time: the server's answer marks it
                            mRootView.goodsHasBeDeleted()
                        } else {
                            super.onFailure(message, code)
                        }
                    }
                }))
    }

    override fun getGoodsOrderSubtitles(goodsId: Long?) {
        addSubscrebe(mShopRepository.getGoodsBuyers(goodsId!!)
                .subscribe(object : ShopSubscriber<List<UserInfoBean>>() {
                    override fun onSuccess(data: List<UserInfoBean>) {
                        mRootView.showGoodsBuedOrderSubtitles(data)
                    }
                }))
    }

    /** The view checks the conditions on the goods item as the server has it for the user now. */
    override fun checkBuyCondition(goodsBean: GoodsBean, isFromOrigin: Boolean) {
        if (handleTouristControl()) {
            return
        }
        addSubscrebe(mShopRepository.getGoodsDetail(goodsBean.id)
                .subscribe(object : ShopSubscriber<GoodsBean>() {
                    override fun onSuccess(data: GoodsBean) {
                        mRootView.updateCurrentGoodsData(data)
                        mRootView.checkBuyConditionSuccess(data, isFromOrigin)
                    }
                }))
    }

    /** hasPermission: the user manages the shop; the server checks who may delete either way. */
    override fun deleteGoods(goodsBean: GoodsBean, hasPermission: Boolean) {
        addSubscrebe(mShopRepository.deleteGoods(goodsBean.id)
                .subscribe(object : ShopSubscriber<Any>() {
                    override fun onSuccess(data: Any) {
                        mRootView.showSnackSuccessMessage(mApplication.getString(R.string.delete_success))
                    }
                }))
    }

    override fun topAllOrCancel(hadTop: Boolean, goodsBean: GoodsBean) {
        top(goodsBean, false, !hadTop)
    }

    override fun topClassifyOrCancel(hadTop: Boolean, goodsBean: GoodsBean) {
        top(goodsBean, true, !hadTop)
    }

    private fun top(goodsBean: GoodsBean, inCategory: Boolean, top: Boolean) {
        addSubscrebe(mShopRepository.topGoods(goodsBean.id, inCategory, top)
                .subscribe(object : ShopSubscriber<GoodsBean>() {
                    override fun onSuccess(data: GoodsBean) {
                        mRootView.updateCurrentGoodsData(data)
                        mRootView.showSnackSuccessMessage(mApplication.getString(R.string.operate_success))
                    }
                }))
    }

    /** Offers the goods item's title to the apps that share text. */
    override fun share(goodsBean: GoodsBean) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, goodsBean.title)
        mApplication.startActivity(Intent.createChooser(send, mApplication.getString(R.string.share_to_wechat))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Whether the server lets the user comment was read with the goods item: a tourist logs in first. */
    override fun checkCanComment(goodsBean: GoodsBean) {
        if (!handleTouristControl()) {
            mRootView.goSendComment()
        }
    }

    override fun doCollect(goodsBean: GoodsBean) {
        if (handleTouristControl()) {
            return
        }
        val collect = !goodsBean.isLiked
        addSubscrebe(mShopRepository.collectGoods(goodsBean.id, collect)
                .subscribe(object : ShopSubscriber<Any>() {
                    override fun onSuccess(data: Any) {
                        mRootView.updateCollection(collect)
                    }
                }))
    }

    override fun handleUserFollowState(userInfoBean: UserInfoBean) {
        if (handleTouristControl()) {
            return
        }
        val follow = !userInfoBean.isFollower
        addSubscrebe((if (follow) userInfoRepository.followUser(userInfoBean.user_id) else userInfoRepository.cancleFollowUser(userInfoBean.user_id))
                .subscribe(object : ShopSubscriber<Any>() {
                    override fun onSuccess(data: Any) {
                        userInfoBean.isFollower = follow
                        mRootView.updateFollowState()
                    }
                }))
    }

    /** An answer of the server: its refusal shows as the server's message, a failure as the network's. */
    private abstract inner class ShopSubscriber<T> : BaseSubscribeForV2<T>() {
        override fun onFailure(message: String?, code: Int) {
            super.onFailure(message, code)
            mRootView.showSnackErrorMessage(message)
        }

        override fun onException(throwable: Throwable?) {
            super.onException(throwable)
            mRootView.showSnackErrorMessage(mApplication.getString(R.string.err_net_not_work))
        }
    }
}
