/*
 * Opens the user ranking by hosting a new UserRankViewPagerFragment, and injects nothing because
 * componentInject is empty.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Hosts the user ranking.
 */
public class UserRankActivity extends TSActivity<IBasePresenter, UserRankViewPagerFragment> {
    @Override
    protected UserRankViewPagerFragment getFragment() {
        return UserRankViewPagerFragment.newInstance();
    }

    @Override
    protected void componentInject() {
    }
}
