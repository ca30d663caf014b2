/*
 * Abstract fragment that inflates a layout holding a ViewPager and a TabLayout. It fills the pager
 * with the fragments the subclass returns and titles each tab from a string-array resource. It
 * also sets a centre title from a string resource and turns off the base status view.
 */
package com.evratix.thinksnsplus.modules.home.find.circle;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * A ranking in four pages (24 hours, week, month, city) under tabs; subclasses give the pages.
 */
public abstract class CircleRankViewPagerFragment extends TSFragment<IBasePresenter> {
    protected List<Fragment> mFragmentList;

    /**
     * Called once per initView(). The returned list backs the adapter directly, and its size is
     * the page count.
     */
    public abstract List<Fragment> initFragments();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_rank_viewpager;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.rank);
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Titles are indexed by page position, so the array needs at least as many entries as
        // initFragments() returns. For example, five fragments with four titles would throw
        // ArrayIndexOutOfBoundsException at the fifth tab.
        String[] titles = getResources().getStringArray(R.array.rank_periods);
        List<Fragment> fragments = initFragments();
        ViewPager viewPager = rootView.findViewById(R.id.vp_rank);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        // FragmentPagerAdapter keeps the pages it has created in that manager, so getItem is only
        // called for positions that have not been created yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) rootView.findViewById(R.id.tl_rank)).setupWithViewPager(viewPager);
    }
}
