/*
 * Abstract base fragment for the home page. It inflates a fixed layout and declares public fields
 * for the banner, app bar, toolbar, search text, section container and top-right icon. It turns
 * off the base fragment's toolbar and status view.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.youth.banner.Banner;

/**
 * The first page of the home screen: a top banner and toolbar over a column of sections.
 */
public abstract class MainFragment<P extends IBasePresenter> extends TSFragment<P> {
    /**
     * None of these fields is assigned in this class. A subclass that reads one, such as
     * mTopBanner or mLlMainCoanter, needs it bound first.
     */
    public View mStatusBarPlaceholder;
    public AppBarLayout mAppBarLayout;
    public Banner mTopBanner;
    public RecyclerView mRvTopClassify;
    public TextView tvHomeTopSearch;
    public Toolbar mMainToolbar;
    public LinearLayout mLlMainCoanter;
    public ImageView mTopRightIcon;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected boolean showToolbar() {
        // The layout supplies its own toolbar (mMainToolbar), so the base toolbar is turned off.
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }
}
