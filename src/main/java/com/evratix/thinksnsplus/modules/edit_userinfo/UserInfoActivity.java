/*
 * Hosts UserInfoFragment and injects its own presenter from a fresh DaggerUserInfoComponent, whose
 * module wraps mContanierFragment as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The edit user info screen.
 */
public class UserInfoActivity extends TSActivity<UserInfoPresenter, UserInfoFragment> {

    @Override
    protected void componentInject() {
        // A new component is built each time this runs, from the shared AppComponent held by
        // AppApplication.
        DaggerUserInfoComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .userInfoPresenterModule(new UserInfoPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    protected UserInfoFragment getFragment() {
        return new UserInfoFragment();
    }
}
