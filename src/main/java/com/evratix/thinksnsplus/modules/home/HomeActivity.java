/*
 * Activity that pairs a HomePresenter with a HomeFragment. It creates the fragment from its intent
 * extras and builds the home component with that fragment as the presenter's view. Back presses go
 * to the fragment first.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The launcher: hosts the home screen.
 */
public class HomeActivity extends TSActivity<HomePresenter, HomeFragment> {
    @Override
    protected HomeFragment getFragment() {
        return HomeFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The fragment held in mContanierFragment becomes the presenter's view, so it must already
        // be set when this runs.
        DaggerHomeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .homePresenterModule(new HomePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // backPressed() returns true when the fragment has handled back itself. Only when it
        // returns false does the activity's default back behaviour run.
        if (!mContanierFragment.backPressed()) {
            super.onBackPressed();
        }
    }
}
