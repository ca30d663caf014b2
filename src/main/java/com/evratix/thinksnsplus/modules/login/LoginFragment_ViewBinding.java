/*
 * Connects a LoginFragment to the views of its inflated layout. The constructor looks up each view
 * by id under source and stores it in a field of target, and it fails with the quoted field name
 * if a required view is missing or has the wrong type. Only the look-around text view also gets a
 * click handler, which forwards to target.onClick; that view is kept here so its handler can be
 * removed later. unbind may run once after construction: it clears every field, detaches the
 * handler and drops the target.
 */
package com.evratix.thinksnsplus.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This is kept apart from the target field because unbind clears that field first but still
   * needs the view to remove its click handler.
   */
  private View viewLookAround;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    // The view is fetched as a plain View first because it serves both the field and the click
    // handler; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'mTvLookAround' and method 'onClick'");
    target.mTvLookAround = Utils.castView(view, R.id.tv_look_around, "field 'mTvLookAround'", TextView.class);
    viewLookAround = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvLoginByWechat = Utils.findRequiredViewAsType(source, R.id.tv_login_by_wechat, "field 'mTvLoginByWechat'", TextView.class);
    target.mTvLoginByQq = Utils.findRequiredViewAsType(source, R.id.tv_login_by_qq, "field 'mTvLoginByQq'", TextView.class);
    target.mTvLoginByWeibo = Utils.findRequiredViewAsType(source, R.id.tv_login_by_weibo, "field 'mTvLoginByWeibo'", TextView.class);
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mTvLoginWelcome = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome, "field 'mTvLoginWelcome'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mIvExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'mIvExit'", ImageView.class);
    // This is bound as a plain View with no type check, like the two container fields below, so
    // any view type under this id is accepted.
    target.mPhoneConainter = Utils.findRequiredView(source, R.id.rl_phone_conainter, "field 'mPhoneConainter'");
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.ll_pone_container = Utils.findRequiredView(source, R.id.ll_pone_container, "field 'll_pone_container'");
    target.mTvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'mTvLoginPhone'", TextView.class);
    target.ll_passwrod_container = Utils.findRequiredView(source, R.id.ll_passwrod_container, "field 'll_passwrod_container'");
    target.mTvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'mTvLoginPassword'", TextView.class);
    target.mTvFrogetPassword = Utils.findRequiredViewAsType(source, R.id.tv_froget_password, "field 'mTvFrogetPassword'", TextView.class);
    target.et_login_username = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'et_login_username'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of quietly doing nothing, because the target was set to
    // null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to views it no longer shows, so the old
    // view tree is not kept alive through them.
    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.mTvLookAround = null;
    target.mTvLoginByWechat = null;
    target.mTvLoginByQq = null;
    target.mTvLoginByWeibo = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mTvLoginWelcome = null;
    target.mIvVertifyLoading = null;
    target.mIvExit = null;
    target.mPhoneConainter = null;
    target.mTvCountry = null;
    target.ll_pone_container = null;
    target.mTvLoginPhone = null;
    target.ll_passwrod_container = null;
    target.mTvLoginPassword = null;
    target.mTvFrogetPassword = null;
    target.et_login_username = null;

    // Removing the listener stops a late click from reaching a target whose view fields are now
    // null.
    viewLookAround.setOnClickListener(null);
    viewLookAround = null;

    // The target is cleared last so that the guard at the top trips on any later call.
    this.target = null;
  }
}
