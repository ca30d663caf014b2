package com.evratix.thinksnsplus.modules.home;

import android.view.View;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;

import javax.inject.Inject;

/**
 * Brings the badges of the home screen up to date for a logged-in user.
 */
public class HomePresenter extends AppBasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Inject
    public HomePresenter(HomeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void loginTask() {
        if (!isLogin()) {
            return;
        }
        mRootView.setMessageTipVisable();
        mRootView.setMineTipVisable(TSEMHyphenate.getInstance().getMineUnreadCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
