/*
 * Groups the list view, list presenter and an empty repository type for the notification screen.
 * The presenter adds access to the last fetched page container.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;

public interface NotificationContract {

    interface View extends ITSListView<UserNoticeBean, Presenter> {

    }

    interface Presenter extends ITSListPresenter<UserNoticeBean> {

        UserNoticeContainerBean getCurrentUserNoticeContainerBean();

    }

    interface Repository {

    }
}
