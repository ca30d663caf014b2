package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Hosts the personal center of the user in its extras.
 */
public class PersonalCenterActivity extends TSActivity<IBasePresenter, PersonalCenterFragment> {
    @Override
    protected PersonalCenterFragment getFragment() {
        return PersonalCenterFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
