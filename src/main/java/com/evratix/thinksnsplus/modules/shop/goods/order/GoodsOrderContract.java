package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.app.Activity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow;

import java.util.List;

/**
 * Contract between the order screen of one goods item and its presenter.
 */
public interface GoodsOrderContract {

    interface View extends IBaseView<Presenter> {
        /** Whether the goods is bought at its market price, without gold. */
        boolean checkIsBuyOrigin();

        Activity getCurrentActivity();

        void showGoodsBuyLimitPop(String tipStr);

        /** payResult is GoodsOrderFragment.RESULT_SUCCESS, RESULT_FAILURE or RESULT_INSUFFICIENT_BALANCE. */
        void showPayResultPop(int payResult, String errorTipStr);

        /** The user's addresses, to show the default one. */
        void updateDefaultAddress(List<GoodsAddressBean> goodsAddressBeans);

        /** Lets the pay button be tapped again. */
        void updatePayButtonState();

        void showBuyingReadingPop(String des, PayReadingPopWindow.CenterPopWindowItemClickListener l);
    }

    interface Presenter extends IBasePresenter {
        String getGoldName();

        SystemConfigBean getSystemConfigBean();

        /** Loads the user's addresses into updateDefaultAddress. */
        void getAddress();

        /**
         * Pays the order: payWay ("WechatOrder", "AlipayOrder") for the money left to pay, or null
         * when usedScore gold pays it all; the result comes to showPayResultPop.
         */
        void goPay(String payWay, GoodsBean goodsBean, int count, GoodsAddressBean address, String remark,
                   String option, boolean isOrigin, Integer usedScore);

        /** What score gold is worth in fen. */
        long currency2Fen(long score);
    }
}
