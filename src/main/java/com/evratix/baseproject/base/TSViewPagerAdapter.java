/*
 * Supplies a list of fragments to a ViewPager by position; bindData swaps in a new list and tells
 * the pager to refresh.
 */
package com.evratix.baseproject.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments.
 */
public class TSViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public TSViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void bindData(List<Fragment> fragments) {
        // The list is kept as given, not copied, so later edits to it need another
        // notifyDataSetChanged.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
