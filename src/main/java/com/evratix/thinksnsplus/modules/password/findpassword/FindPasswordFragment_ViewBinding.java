/*
 * Binds the views of a find-password screen to fields of a fragment, then clears them again. The
 * constructor looks up each view in the given root by id, casts it to the field's type and stores
 * it on the target. unbind nulls those same fields and drops the target, so it must follow
 * construction and may run only once per binding.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;

public class FindPasswordFragment_ViewBinding<T extends FindPasswordFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  public T target;

  @UiThread
  public FindPasswordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted string names the field in that error; so a layout lacking any of these eleven
    // ids fails here.
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, com.cometoask.www.R.id.et_phone, "field 'mEtPhone'", DeleteEditText.class);
    target.mBtSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_send_vertify_code, "field 'mBtSendVertifyCode'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mRlSendVertifyCodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_send_vertify_code_container, "field 'mRlSendVertifyCodeContainer'", RelativeLayout.class);
    target.mEtVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'mEtVertifyCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordEditText.class);
    target.mBtSure = Utils.findRequiredViewAsType(source, com.cometoask.www.R.id.bt_sure, "field 'mBtSure'", LoadingButton.class);
    target.mEtEmial = Utils.findRequiredViewAsType(source, R.id.et_emial, "field 'mEtEmial'", DeleteEditText.class);
    target.mLlFindByEmail = Utils.findRequiredViewAsType(source, R.id.ll_find_by_email, "field 'mLlFindByEmail'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field keeps the fragment from holding view references after unbinding.
    target.mTvCountry = null;
    target.mTvErrorTip = null;
    target.mEtPhone = null;
    target.mBtSendVertifyCode = null;
    target.mIvVertifyLoading = null;
    target.mRlSendVertifyCodeContainer = null;
    target.mEtVertifyCode = null;
    target.mEtPassword = null;
    target.mBtSure = null;
    target.mEtEmial = null;
    target.mLlFindByEmail = null;

    // Marks this binding as cleared.
    this.target = null;
  }
}
