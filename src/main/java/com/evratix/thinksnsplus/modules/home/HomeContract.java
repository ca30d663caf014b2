package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The home screen: four tabs, the send menu and the badges.
 */
public interface HomeContract {
    interface View extends IBaseView<Presenter> {
        void checkBottomItem(int pos);

        void setMessageTipVisable();

        void setMineTipVisable(int visibility);

        boolean needShowChatNotofication();

        /** The home page's banner shows the adverts in the local advert store. */
        void showBanner();
    }

    interface Presenter extends IBaseTouristPresenter {
        /** What a logged-in user's home does on each return: the badges follow the unread counts. */
        void loginTask();
    }
}
