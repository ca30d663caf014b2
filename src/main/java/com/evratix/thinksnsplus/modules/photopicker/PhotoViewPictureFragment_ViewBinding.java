/*
 * Butter Knife binder for PhotoViewPictureFragment: the constructor finds the required
 * iv_animation ImageView in the source view and stores it in the fragment's ivAnimation field, and
 * unbind() clears that field and drops the target.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class PhotoViewPictureFragment_ViewBinding<T extends PhotoViewPictureFragment> implements Unbinder {
  public T target;

  @UiThread
  public PhotoViewPictureFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAnimation = null;

    this.target = null;
  }
}
