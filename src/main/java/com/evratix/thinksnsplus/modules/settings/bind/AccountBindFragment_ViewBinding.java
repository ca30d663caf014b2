/*
 * Connects the views of an AccountBindFragment's layout to that fragment's fields, then later
 * releases them. The constructor looks up each view by id under the given source view, checks it
 * against the field's declared class and stores it on the target. unbind sets those same fields
 * back to null and drops the stored target. The constructor has to run before the fragment reads
 * any of these fields, and unbind can succeed only once per binding.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cometoask.www.R;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;

/**
 * The type parameter lets one binding serve any subclass of AccountBindFragment, because each
 * assignment below writes to fields the subclass inherits.
 */
public class AccountBindFragment_ViewBinding<T extends AccountBindFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value afterward is the marker that the
   * bindings were already cleared.
   */
  public T target;

  /**
   * Every lookup searches only inside source, so source must be the inflated root that holds all
   * fifteen ids.
   */
  @UiThread
  public AccountBindFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class, and the quoted field name is used in that failure message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", DeleteEditText.class);
    target.mLlBindPhone = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_bind_phone, "field 'mLlBindPhone'", LinearLayout.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_email, "field 'mEtEmail'", DeleteEditText.class);
    target.mLlBindEmail = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_bind_email, "field 'mLlBindEmail'", LinearLayout.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_verify_code, "field 'mEtVerifyCode'", DeleteEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_password, "field 'mEtPassword'", PasswordEditText.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mBtSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mBtSure'", LoadingButton.class);
    target.mBtSendVerifyCode = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_send_verify_code, "field 'mBtSendVerifyCode'", TextView.class);
    target.mIvVerifyLoading = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_verify_loading, "field 'mIvVerifyLoading'", ImageView.class);
    target.mRlSendVerifyCodeContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rl_send_verify_code_container, "field 'mRlSendVerifyCodeContainer'", RelativeLayout.class);
    target.mTvPaswordTip = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_pasword_tip, "field 'mTvPaswordTip'", TextView.class);
    target.mLlContainerPassword = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_container_password, "field 'mLlContainerPassword'", LinearLayout.class);
    target.mEtSurePassword = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_sure_password, "field 'mEtSurePassword'", PasswordEditText.class);
    target.mLlContainerSurePassword = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_container_sure_password, "field 'mLlContainerSurePassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the null check and every clear below work on one
    // consistent reference.
    T target = this.target;
    // Calling unbind a second time lands here, because the first call ended by nulling
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field leaves the fragment holding no references to views from the layout
    // it was bound to.
    target.mEtPhone = null;
    target.mLlBindPhone = null;
    target.mEtEmail = null;
    target.mLlBindEmail = null;
    target.mEtVerifyCode = null;
    target.mEtPassword = null;
    target.mTvErrorTip = null;
    target.mBtSure = null;
    target.mBtSendVerifyCode = null;
    target.mIvVerifyLoading = null;
    target.mRlSendVerifyCodeContainer = null;
    target.mTvPaswordTip = null;
    target.mLlContainerPassword = null;
    target.mEtSurePassword = null;
    target.mLlContainerSurePassword = null;

    // Done last so that any later unbind call fails the check above instead of clearing the fields
    // again.
    this.target = null;
  }
}
