package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Hosts the certification input for the school and profession in its extras.
 */
public class CertificationInputActivity extends TSActivity<IBasePresenter, CertificationInputFragment> {
    @Override
    protected CertificationInputFragment getFragment() {
        return CertificationInputFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
