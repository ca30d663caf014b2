/*
 * Ties the joined-users list together: the view pages JoinUserBean items and reports which event
 * to load, and the presenter pages the same items.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.JoinUserBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

public interface JoinListContract {
    interface View extends ITSListView<JoinUserBean, Presenter> {
        Long getEventId();
    }

    interface Presenter extends ITSListPresenter<JoinUserBean> {
    }

    interface Repository extends IBaseFriendsRepository {
    }
}
