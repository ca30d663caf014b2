/*
 * Drives one goods order. Addresses from the shop repository go to the view. goPay first settles
 * any money part through BillingStandIn.pay, then places the order through ShopRepository.buyGoods
 * and reports one of three result codes to showPayResultPop. Gold is converted to fen using the
 * currency ratio in the locally stored settings, which are read anew on each conversion.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import billing.BillingStandIn
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.SystemConfigBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.google.gson.Gson
import javax.inject.Inject

/**
 * The order screen: the user's addresses, the currency from the server's settings, and paying:
 * the money left to pay through the pay way, then the order on the server, which takes the gold.
 */
@FragmentScoped
class GoodsOrderPresenter @Inject constructor(rootView: GoodsOrderContract.View) : AppBasePresenter<GoodsOrderContract.View>(rootView), GoodsOrderContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * Read from local storage on every call, and currency2Fen goes through it each time, so one
     * goPay at the normal price reads it twice.
     */
    override fun getSystemConfigBean(): SystemConfigBean = SystemRepository.getAppConfigInfoFromLocal(mApplication)

    /** The settings give how much gold makes one yuan. */
    override fun currency2Fen(score: Long): Long = score * 100 / systemConfigBean.currency.ratio

    override fun getAddress() {
        // On success the whole list goes to the view. A server failure shows its message, while an
        // exception shows the network error string instead.
        addSubscrebe(mShopRepository.getAddressList()
                .subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        mRootView.updateDefaultAddress(data)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mApplication.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun goPay(payWay: String?, goodsBean: GoodsBean, count: Int, address: GoodsAddressBean, remark: String?,
                       option: String?, isOrigin: Boolean, usedScore: Int?) {
        // A null pay way means gold covers everything, so the order goes straight to the server
        // with no payment step.
        if (payWay != null) {
            // Missing gold counts as 0.
            val score = usedScore?.toLong() ?: 0
            // Conversion is s*100/ratio with integer division. With ratio 10, price 1000 fen,
            // score 50 and count 2, the due is (1000+500)*2 = 3000, less 1000 for 100 gold used,
            // giving 2000. At market price, gold plays no part in the due amount: 1800*2 = 3600.
            val due = if (isOrigin) goodsBean.market_price * count
            else (goodsBean.price + currency2Fen(goodsBean.score)) * count - currency2Fen(score)
            // A false result shows the failure pop and returns before buyGoods, so no order is
            // sent.
            if (!BillingStandIn.pay(mRootView.currentActivity, payWay, due)) {
                mRootView.showPayResultPop(GoodsOrderFragment.RESULT_FAILURE, null)
                return
            }
        }
        // Sent on every path that reaches here, with payWay possibly null and usedScore passed as
        // given, even at market price.
        addSubscrebe(mShopRepository.buyGoods(goodsBean.id, count, address, remark, option, isOrigin, usedScore, payWay)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any) {
                        // The local balance is left alone at market price or when no gold was
                        // used.
                        if (!isOrigin && usedScore != null) {
                            // the server took the gold: so does the balance kept on the device
                            val auth = AppApplication.getmCurrentLoginAuth()
                            auth.user.currency.sum -= usedScore
                            // Written back as JSON under SP_AUTH_BEAN, so the stored copy matches
                            // the in-memory auth.
                            SharePreferenceUtils.saveString(mApplication, AppApplication.SP_AUTH_BEAN, Gson().toJson(auth))
                        }
                        mRootView.showPayResultPop(GoodsOrderFragment.RESULT_SUCCESS, null)
                    }

                    // Any other code shows a plain failure with the server's message.
                    override fun onFailure(message: String?, code: Int) {
                        // 402: the balance is short of the gold used
                        mRootView.showPayResultPop(if (code == 402) GoodsOrderFragment.RESULT_INSUFFICIENT_BALANCE
                        else GoodsOrderFragment.RESULT_FAILURE, message)
                    }

                    // An exception shows the network error string rather than any server message.
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showPayResultPop(GoodsOrderFragment.RESULT_FAILURE, mApplication.getString(R.string.err_net_not_work))
                    }
                }))
    }
}
