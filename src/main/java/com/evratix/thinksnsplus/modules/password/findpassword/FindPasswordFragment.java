/*
 * Names the layout and title of the find-password screen and holds its views, with no behaviour of
 * its own. ButterKnife fills each @BindView field from the view with that id in
 * fragment_find_password: a country label, a phone field with a send-code button, loading icon and
 * container, a code field, a password field, a confirm button, an error tip, and an email field
 * inside its block.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

import butterknife.BindView;

/**
 * The find password form: a phone or an email, its verification code and the new password.
 */
public class FindPasswordFragment extends TSFragment<IBasePresenter> {
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.et_phone)
    DeleteEditText mEtPhone;
    @BindView(R.id.bt_send_vertify_code)
    TextView mBtSendVertifyCode;
    @BindView(R.id.iv_vertify_loading)
    ImageView mIvVertifyLoading;
    @BindView(R.id.rl_send_vertify_code_container)
    RelativeLayout mRlSendVertifyCodeContainer;
    @BindView(R.id.et_vertify_code)
    EditText mEtVertifyCode;
    @BindView(R.id.et_password)
    PasswordEditText mEtPassword;
    @BindView(R.id.bt_sure)
    LoadingButton mBtSure;
    /**
     * The id is spelled et_emial in the layout, and the annotation must match it exactly for the
     * binding to find the view.
     */
    @BindView(R.id.et_emial)
    DeleteEditText mEtEmial;
    @BindView(R.id.ll_find_by_email)
    LinearLayout mLlFindByEmail;

    @Override
    protected int getBodyLayoutId() {
        // This layout must contain every id bound above, because ButterKnife fails the binding of
        // a required @BindView whose view is missing.
        return R.layout.fragment_find_password;
    }

    @Override
    protected String setCenterTitle() {
        // getString needs the fragment attached to a context when the title is asked for.
        return getString(R.string.find_password);
    }
}
