/*
 * Pager host for the user rankings, holding four UserRankListFragment pages: 24 hours, week, month
 * and city.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.modules.home.find.circle.CircleRankViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class UserRankViewPagerFragment extends CircleRankViewPagerFragment {

    public static UserRankViewPagerFragment newInstance() {
        return new UserRankViewPagerFragment();
    }

    @Override
    public List<Fragment> initFragments() {
        // The pages are built only on the first call; later calls return the same list. The list
        // order sets the tab order, and each string must match a case in the fragment's and
        // presenter's switch statements.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(UserRankListFragment.newInstance("24hours"));
            mFragmentList.add(UserRankListFragment.newInstance("week"));
            mFragmentList.add(UserRankListFragment.newInstance("month"));
            mFragmentList.add(UserRankListFragment.newInstance("city"));
        }
        return mFragmentList;
    }
}
