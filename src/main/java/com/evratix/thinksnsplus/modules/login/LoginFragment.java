/*
 * Drives the login form and the remembered-account dropdown. initView puts the presenter's stored
 * accounts into an AccountAdapter shown in a PopupWindow, then wires Rx streams: both fields
 * decide whether the button is enabled, typing filters the adapter, and clicks call the presenter
 * or navigate. The adapter reports back through onDataChange, which opens or closes the popup, and
 * onItemSelect, which fills the field. The presenter answers a login with setErrorText or
 * loginSuccess, and every subscription is bound to the fragment's lifecycle.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.modules.password.findpassword.FindPasswordActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;

/**
 * Log in with an account and its password; the accounts that logged in before are offered as the
 * account is typed. "Look around" goes on as a tourist.
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View, AccountAdapter.OnItemSelectListener {
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.bt_login_login)
    LoadingButton mBtLoginLogin;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.tv_look_around)
    TextView mTvLookAround;
    @BindView(R.id.tv_login_by_wechat)
    TextView mTvLoginByWechat;
    @BindView(R.id.tv_login_by_qq)
    TextView mTvLoginByQq;
    @BindView(R.id.tv_login_by_weibo)
    TextView mTvLoginByWeibo;
    @BindView(R.id.rl_login_by_vertify)
    RelativeLayout mRlLoginByVertify;
    @BindView(R.id.et_login_vertify_code)
    EditText mEtLoginVertifyCode;
    @BindView(R.id.bt_login_send_vertify_code)
    TextView mBtLoginSendVertifyCode;
    @BindView(R.id.tv_login_welcome)
    TextView mTvLoginWelcome;
    @BindView(R.id.iv_vertify_loading)
    ImageView mIvVertifyLoading;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.rl_phone_conainter)
    View mPhoneConainter;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.ll_pone_container)
    View ll_pone_container;
    @BindView(R.id.tv_login_phone)
    TextView mTvLoginPhone;
    @BindView(R.id.ll_passwrod_container)
    View ll_passwrod_container;
    @BindView(R.id.tv_login_password)
    TextView mTvLoginPassword;
    @BindView(R.id.tv_froget_password)
    TextView mTvFrogetPassword;
    @BindView(R.id.et_login_username)
    EditText et_login_username;

    /**
     * Filtered as the account is typed; each filter result arrives in onDataChange.
     */
    private AccountAdapter mAccountAdapter;
    /**
     * Holds the matching accounts under the account field; it is dismissed on selection, when
     * nothing should be offered and when the view is destroyed.
     */
    private PopupWindow mAccountPopup;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Passing this registers the fragment for onItemSelect and onDataChange.
        mAccountAdapter = new AccountAdapter(getContext(), mPresenter.getAllAccountList(), this);
        ListView accountList = new ListView(getContext());
        accountList.setAdapter(mAccountAdapter);
        // The WRAP_CONTENT width is replaced by the field's width each time onDataChange shows the
        // popup.
        mAccountPopup = new PopupWindow(accountList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button is enabled only while both fields hold something, so an empty field sends nothing.
        Observable.combineLatest(RxTextView.textChanges(mEtLoginPhone), RxTextView.textChanges(mEtLoginPassword),
                (account, password) -> account.length() > 0 && password.length() > 0)
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(mBtLoginLogin::setEnabled);
        // The first emission is the empty field as the screen opens: nothing typed yet.
        RxTextView.textChanges(mEtLoginPhone).skip(1)
                .compose(this.<CharSequence>bindToLifecycle())
                .subscribe(account -> mAccountAdapter.getFilter().filter(account));
        // throttleFirst keeps only the first click in each one-second window, so taps at 0 ms and
        // 400 ms send one login and a tap at 1200 ms sends a second; both fields are read at click
        // time.
        RxView.clicks(mBtLoginLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> mPresenter.login(mEtLoginPhone.getText().toString(), mEtLoginPassword.getText().toString()));
        // The same throttle, so a double tap opens a single FindPasswordActivity.
        RxView.clicks(mTvFrogetPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> startActivity(new Intent(mActivity, FindPasswordActivity.class)));
        // Unlike the two clicks above, this one is not throttled.
        RxView.clicks(mIvExit)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> mActivity.finish());
    }

    /**
     * Leaves by the same exit as a successful login, with no auth or account stored.
     */
    @OnClick(R.id.tv_look_around)
    public void onClick(View view) {
        goHome();
    }

    /**
     * The login screen closes onto the screen that opened it.
     */
    private void goHome() {
        mActivity.finish();
    }

    @Override
    public void setErrorText(String error) {
        // setText(null) clears the text, and INVISIBLE keeps the tip's space, so showing or hiding
        // the tip leaves the layout's sizes unchanged.
        mTvErrorTip.setText(error);
        mTvErrorTip.setVisibility(error == null ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void loginSuccess() {
        // The presenter has already saved the auth and the account before it calls this, so only
        // the screen needs closing.
        goHome();
    }

    @Override
    public void onItemSelect(AccountBean accountBean) {
        // Setting the text fires the account stream in initView, so the adapter refilters on the
        // chosen name and onDataChange decides again whether to show the popup.
        mAccountPopup.dismiss();
        mEtLoginPhone.setText(accountBean.getAccountName());
        // Moves the cursor after the last character of the filled name.
        mEtLoginPhone.setSelection(mEtLoginPhone.length());
    }

    @Override
    public void onDataChange(int size) {
        // Example: if the filter returns one account, "anna", while the field holds "anna", size
        // is 1 and the names match, so the popup is dismissed; with "ann" in the field, the same
        // result opens it.
        String account = mEtLoginPhone.getText().toString();
        // Nothing is offered for an empty field, nor when the field already holds the only match.
        boolean offer = size > 0 && !account.isEmpty()
                && !(size == 1 && mAccountAdapter.getItem(0).getAccountName().equals(account));
        if (offer) {
            // The width is set before each show so the dropdown lines up with the field even if
            // the field's width has changed.
            mAccountPopup.setWidth(mEtLoginPhone.getWidth());
            mAccountPopup.showAsDropDown(mEtLoginPhone);
        } else {
            mAccountPopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the popup does not outlive the field it is anchored
        // to.
        mAccountPopup.dismiss();
        super.onDestroyView();
    }
}
