/*
 * Shows the school name and profession name of one education record, taken from the arguments that
 * newInstance sets from the caller's bundle. The record is read once when the view is set up, and
 * nothing updates the texts afterwards.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.EducationSchoolBean;
import com.evratix.thinksnsplus.modules.certification.education.EducationListFragment;

/**
 * The certification input: the school and profession it was opened with.
 */
public class CertificationInputFragment extends TSFragment<IBasePresenter> {

    public static CertificationInputFragment newInstance(Bundle bundle) {
        CertificationInputFragment fragment = new CertificationInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_certification_input;
    }

    @Override
    protected void initView(View rootView) {
        // Both the arguments and a parcelable under EducationListFragment.KEY_NEED_DATA are
        // expected to be present, as they are used here without checks.
        EducationSchoolBean education = getArguments().getParcelable(EducationListFragment.KEY_NEED_DATA);
        ((TextView) rootView.findViewById(R.id.tv_school)).setText(education.getSchool_name());
        ((TextView) rootView.findViewById(R.id.tv_pro)).setText(education.getPro_name());
    }
}
