package com.evratix.thinksnsplus.modules.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.evratix.thinksnsplus.R;

/**
 * Fills MainFragment's view fields from the inflated layout and clears them again in unbind. Each
 * binding instance serves exactly one target.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    public T target;

    @UiThread
    public MainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the typed lookups also throw if the view
        // has another class. The message names the field, so the layout must contain all eight
        // views.
        target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.cometoask.www.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mTopBanner'", Banner.class);
        target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_home_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
        target.tvHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_top_search, "field 'tvHomeTopSearch'", TextView.class);
        target.mMainToolbar = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.toolbar, "field 'mMainToolbar'", Toolbar.class);
        target.mLlMainCoanter = Utils.findRequiredViewAsType(source, R.id.ll_main_contiaenr, "field 'mLlMainCoanter'", LinearLayout.class);
        target.mTopRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_homt_top_right, "field 'mTopRightIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once. The first call nulls target at the end, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the fragment drop its view references while it outlives its
        // view.
        target.mStatusBarPlaceholder = null;
        target.mAppBarLayout = null;
        target.mTopBanner = null;
        target.mRvTopClassify = null;
        target.tvHomeTopSearch = null;
        target.mMainToolbar = null;
        target.mLlMainCoanter = null;
        target.mTopRightIcon = null;

        this.target = null;
    }
}
