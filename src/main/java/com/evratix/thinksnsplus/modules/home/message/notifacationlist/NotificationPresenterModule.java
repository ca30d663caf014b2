package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the list fragment in as the view for the presenter's constructor.
 */
@Module
public class NotificationPresenterModule {

    public NotificationContract.View view;

    public NotificationPresenterModule(NotificationContract.View view) {
        this.view = view;
    }

    @Provides
    public NotificationContract.View provideNotificationContractView() {
        return view;
    }
}
