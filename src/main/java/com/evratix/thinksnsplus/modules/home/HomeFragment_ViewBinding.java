package com.evratix.thinksnsplus.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.thinksnsplus.R;

/**
 * Binds HomeFragment's tab views and click handlers to its layout; unbind reverses every
 * assignment.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  public T target;

  public View viewHome;

  public View viewFind;

  public View viewMessage;

  public View viewMine;

  public View viewEarnGold;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another view type. A mismatch in
    // fragment_home therefore fails at bind time instead of surfacing later as a null field.
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mIvEarnGold = Utils.findRequiredViewAsType(source, R.id.iv_earn_gold, "field 'mIvEarnGold'", ImageView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mVMessageTip = Utils.findRequiredViewAsType(source, R.id.v_message_tip, "field 'mVMessageTip'", BadgeView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mVMineTip = Utils.findRequiredViewAsType(source, R.id.v_mine_tip, "field 'mVMineTip'", BadgeView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoPullViewPager.class);
    // This id is read from the com.cometoask.www R class, not the thinksnsplus R used for the
    // other views.
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, com.cometoask.www.R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    // All five tab containers route to the single onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    viewHome = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn_gold, "method 'onClick'");
    viewEarnGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHome = null;
    target.mTvHome = null;
    target.mIvFind = null;
    target.mTvFind = null;
    target.mIvEarnGold = null;
    target.mIvMessage = null;
    target.mVMessageTip = null;
    target.mTvMessage = null;
    target.mIvMine = null;
    target.mVMineTip = null;
    target.mTvMine = null;
    target.mVpHome = null;
    target.mLlBottomContainer = null;

    // Listeners are cleared before the references are dropped. The anonymous listeners capture
    // target, so the views would otherwise keep the fragment reachable.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewEarnGold.setOnClickListener(null);
    viewEarnGold = null;

    this.target = null;
  }
}
