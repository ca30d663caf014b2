/*
 * Backs the goods form. It reads the currency name and ratio through SystemRepository, and it
 * loads the goods categories through the shop repository, then pushes them to the view or shows an
 * error. currency2Fen multiplies by 100 as a Long before dividing by the ratio, so large scores
 * cannot overflow Int and the result truncates. With ratio 3, a score of 10 gives 1000 / 3 = 333
 * fen. A ratio of zero throws ArithmeticException.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import javax.inject.Inject

/**
 * The goods form: the categories from the server, the currency from the server's settings.
 */
@FragmentScoped
class SendGoodsPresenter @Inject constructor(rootView: SendGoodsContract.View) : AppBasePresenter<SendGoodsContract.View>(rootView), SendGoodsContract.Presenter {

    /**
     * The members injector sets this after construction, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mShopRepository: ShopRepository

    override fun getGoldName(): String = SystemRepository.getGoldName(mApplication)

    /** The settings give how much gold makes one yuan. */
    override fun currency2Fen(score: Int): Long =
            score * 100L / SystemRepository.getAppConfigInfoFromLocal(mApplication).currency.ratio

    override fun getGoodsCategory() {
        addSubscrebe(mShopRepository.getGoodsCategories()
                .subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
                    override fun onSuccess(data: List<GoodsCategoriesBean>) {
                        mRootView.updateGoodsCategories(data)
                    }

                    // A failure reported by the server shows the server's message. The default
                    // handling in super runs first.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    // Exceptions, such as a lost connection, show a fixed network error text
                    // instead of any message from the throwable.
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mApplication.getString(R.string.err_net_not_work))
                    }
                }))
    }
}
