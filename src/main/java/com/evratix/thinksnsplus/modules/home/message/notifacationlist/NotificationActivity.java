/*
 * Activity that pairs a NotificationPresenter with a NotificationFragment. getFragment makes a new
 * fragment each time, and componentInject builds the notification component with that fragment as
 * the presenter's view.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The system notifications of the logged-in user.
 */
public class NotificationActivity extends TSActivity<NotificationPresenter, NotificationFragment> {

    @Override
    public void componentInject() {
        // mContanierFragment must already be set when this runs, because it is handed to the
        // module as the view.
        DaggerNotificationComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .notificationPresenterModule(new NotificationPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public NotificationFragment getFragment() {
        return NotificationFragment.newInstance();
    }
}
