/*
 * Hosts a new AccountBindFragment for the bind-account screen, and injects nothing because
 * componentInject is empty.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The bind account screen.
 */
public class AccountBindActivity extends TSActivity<IBasePresenter, AccountBindFragment> {

    @Override
    protected void componentInject() {
    }

    @Override
    protected AccountBindFragment getFragment() {
        return new AccountBindFragment();
    }
}
