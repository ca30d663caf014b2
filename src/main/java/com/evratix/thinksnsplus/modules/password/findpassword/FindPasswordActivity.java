/*
 * Shows a FindPasswordFragment under a plain IBasePresenter type. componentInject is empty, so no
 * graph is built and no presenter is injected.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The find password screen.
 */
public class FindPasswordActivity extends TSActivity<IBasePresenter, FindPasswordFragment> {

    @Override
    protected void componentInject() {
    }

    @Override
    protected FindPasswordFragment getFragment() {
        return new FindPasswordFragment();
    }
}
