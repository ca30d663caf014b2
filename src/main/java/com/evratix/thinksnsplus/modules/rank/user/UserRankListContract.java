package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

/**
 * Contract between one page of the user ranking and its presenter.
 */
public interface UserRankListContract {

    interface View extends ITSListView<UserRankBean, Presenter> {
        /**
         * The parent's load listener, or null.
         */
        CircleRankListFragment.onDataLoadedListener getOnloadListener();

        /**
         * The page's period: "24hours", "week", "month" or "city".
         */
        String getPageType();

        void updateMyRankList(UserRankBean userRank);
    }

    interface Presenter extends ITSListPresenter<UserRankBean> {
        String getGoldName();
    }
}
