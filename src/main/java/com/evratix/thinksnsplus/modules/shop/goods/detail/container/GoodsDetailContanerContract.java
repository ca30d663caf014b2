package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

import java.util.List;

/**
 * The goods detail: one goods item with its seller, buyers, collecting, buying and managing.
 */
public interface GoodsDetailContanerContract {
    interface View extends IBaseView<Presenter> {
        /** The user may comment: offer the ways to send a dynamic about the goods item. */
        void goSendComment();

        /** The latest buyers, each with the time of the order as updated_at. */
        void showGoodsBuedOrderSubtitles(List<UserInfoBean> data);

        void goodsHasBeDeleted();

        /** The seller's follow state changed in the shown goods item. */
        void updateFollowState();

        void updateCollection(boolean isLike);

        void updateCurrentGoods(GoodsBean data, boolean isNeedInitViewPager, boolean isNeedRefreshBanner);

        /** Takes the goods item without drawing it anew. */
        void updateCurrentGoodsData(GoodsBean goodsBean);

        /** The goods item as the server has it now, to check its buy conditions against. */
        void checkBuyConditionSuccess(GoodsBean data, boolean isFromOrigin);

        void showLeftTopLoading();

        void hideLeftTopLoading();
    }

    interface Presenter extends IBaseTouristPresenter {
        /** The name of the site's currency. */
        String getGoldName();

        /**
         * Loads the goods item from the server and draws it, building the tabs and the banner as
         * asked, with the loading mark while it loads if isShowLoading.
         */
        void updateCurrentGoods(GoodsBean goodsBean, boolean isNeedInitViewPager, boolean isShowLoading, boolean isNeedRefreshBanner);

        /** Loads the latest buyers of the goods item. */
        void getGoodsOrderSubtitles(Long goodsId);

        /** What score gold is worth in fen. */
        long currency2Fen(long score);

        void checkBuyCondition(GoodsBean goodsBean, boolean isFromOrigin);

        void deleteGoods(GoodsBean goodsBean, boolean hasPermission);

        /** Tops the goods item among all goods, or stops if it had been. */
        void topAllOrCancel(boolean hadTop, GoodsBean goodsBean);

        /** Tops the goods item in its category, or stops if it had been. */
        void topClassifyOrCancel(boolean hadTop, GoodsBean goodsBean);

        void share(GoodsBean goodsBean);

        void checkCanComment(GoodsBean goodsBean);

        /** Collects the goods item, or stops collecting it if it was. */
        void doCollect(GoodsBean goodsBean);

        /** Follows the user, or stops following if the user was followed. */
        void handleUserFollowState(UserInfoBean userInfoBean);
    }
}
