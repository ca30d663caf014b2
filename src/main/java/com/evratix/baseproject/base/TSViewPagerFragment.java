package com.evratix.baseproject.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * A screen of pages: a ViewPager of fragments under a TabSelectView of their titles, which stands in
 * for the toolbar. The subclass gives the pages and titles and builds them into its layout; the
 * hooks give the tab bar's settings.
 */
public abstract class TSViewPagerFragment<P extends IBasePresenter> extends TSFragment<P> {
    protected List<Fragment> mFragmentList;
    protected ViewPager mVpFragment;
    protected TabSelectView mTsvToolbar;
    protected TSViewPagerAdapter tsViewPagerAdapter;
    /** The tab line's inset from the tab's sides and distance from its bottom. */
    protected int xOffset;
    protected int yOffset;

    protected abstract List<Fragment> initFragments();

    protected abstract List<String> initTitles();

    /** The chosen tab's text size, a dimen resource id; 0 keeps the others' size. */
    protected int getTabChoosedTextSize() {
        return 0;
    }

    /** The tab line's height, an integer resource id (dp); 0 for the default. */
    protected int setDefaultTabLineHeight() {
        return 0;
    }

    protected int tabSpacing() {
        return 0;
    }

    protected boolean isAdjustMode() {
        return true;
    }

    protected int setIndicatorMode() {
        return TabSelectView.MODE_MATCH_EDGE;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }
}
