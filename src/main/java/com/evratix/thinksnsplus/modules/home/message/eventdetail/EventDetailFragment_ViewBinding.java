/*
 * Binds the fragment's three views and clears them again. The constructor looks up each view under
 * the given root and requires it to exist with the expected type; unbind nulls the fields and
 * drops the target.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cometoask.www.R;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;

public class EventDetailFragment_ViewBinding<T extends EventDetailFragment> implements Unbinder {
  public T target;

  @UiThread
  public EventDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mWebviewEvent = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.webview_event, "field 'mWebviewEvent'", TSRichTextEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mWebviewEvent = null;

    // Clearing target is what makes a repeated unbind detectable.
    this.target = null;
  }
}
