/*
 * Shows one user ranking list, chosen by a page-type string passed in the arguments: "24hours",
 * "week", "month" or "city". initView injects the presenter through Dagger and reads the page
 * type, then lets the base list fragment start loading. The presenter fetches the ranking and
 * calls onNetResponseSuccess, which puts the first three entries in fixed header views and the
 * rest in the scrolling list. It then calls updateMyRankList to show the current user's own rank.
 * When the parent fragment implements CircleRankListFragment.onDataLoadedListener, it is exposed
 * to the presenter through getOnloadListener.
 */
package com.evratix.thinksnsplus.modules.rank.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserRankBean;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * @Describe 用户排行榜：日，周，月，城市
 */
public class UserRankListFragment extends TSListFragment<UserRankListContract.Presenter, UserRankBean>
        implements UserRankListContract.View {

    /**
     * Argument key for the page type; newInstance writes it and initView reads it.
     */
    public final static String PAGE_TYPE_KEY = "bundle_page_type";
    @Inject
    public UserRankListPresenter rankPresenter;
    public String pageType;
    /**
     * Stays null unless the parent fragment implements the listener interface; the presenter
     * checks for null before using it.
     */
    public CircleRankListFragment.onDataLoadedListener dataLoadedListener;
    /**
     * Filled from mPresenter.getGoldName() in initView and appended to each header tip in
     * bindTopRanks.
     */
    public String goldName = "";

    @Override
    public boolean showToolbar() {
        return false;
    }

    public static UserRankListFragment newInstance(String pageType) {
        UserRankListFragment fragment = new UserRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_TYPE_KEY, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CircleRankListFragment.onDataLoadedListener getOnloadListener() {
        return dataLoadedListener;
    }

    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public void initView(View rootView) {
        if (getParentFragment() instanceof CircleRankListFragment.onDataLoadedListener) {
            dataLoadedListener = (CircleRankListFragment.onDataLoadedListener) getParentFragment();
        }
        DaggerUserRankListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .userRankListPresenterModule(new UserRankListPresenterModule(this))
                .build()
                .inject(this);
        // pageType is assigned before super.initView, so it is already set when the base setup
        // runs; getPageType and both switch statements depend on it.
        pageType = getArguments().getString(PAGE_TYPE_KEY);
        super.initView(rootView);
        mRlListContainer.setBackgroundResource(R.color.transparent);
        goldName = mPresenter.getGoldName();
        mRlListContainer.setBackgroundResource(R.color.white);
    }

    // Top ranks are shown in the header views named iv_rank1_*, iv_rank2_*, iv_rank3_*
    private void bindTopRanks(@NonNull List<UserRankBean> subUserRanks) {
        for (int i = 0; i < subUserRanks.size(); i++) {
            if (subUserRanks.get(i).getUser() == null) {
                break;
            }
            int rankContainer = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_container", "id", getContext());
            int rankAvatar = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_avatar", "id", getContext());
            int rankName = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_name", "id", getContext());
            int rankTip = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_tip", "id", getContext());
            int rankGold = UIUtils.getResourceByName("iv_rank" + (i + 1) + "_gold", "id", getContext());
            ImageUtils.loadCircleUserHeadPic(subUserRanks.get(i).getUser(), (UserAvatarView) getView().findViewById(rankAvatar));
            ((TextView) getView().findViewById(rankName)).setText(subUserRanks.get(i).getUser().getName());
            String tip;
            // The tip names the period for the page type; "city" uses the same 24-hour wording,
            // and any other value shows a cumulative wording.
            switch (getPageType()) {
                case "24hours":
                    tip = "24时获得" + goldName;
                    break;
                case "week":
                    tip = "7天获得" + goldName;
                    break;
                case "month":
                    tip = "30天获得" + goldName;
                    break;
                case "city":
                    tip = "24时获得" + goldName;
                    break;
                default:
                    tip = "累计获得" + goldName;
                    break;
            }
            ((TextView) getView().findViewById(rankTip)).setText(tip);
            ((TextView) getView().findViewById(rankGold)).setText(String.valueOf(subUserRanks.get(i).getAmount_count()));
            // Copied into a final local so that the click lambda can capture the index of this
            // iteration.
            final int finalI = i;
            RxView.clicks(getView().findViewById(rankContainer))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        PersonalCenterFragment.startToPersonalCenter(mActivity, subUserRanks.get(finalI).getUser());

                    });

        }
    }

    @Override
    public int getstatusbarAndToolbarHeight() {
        return 0;
    }

    @Override
    public boolean setUseSatusbar() {
        return true;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public void onNetResponseSuccess(@NonNull List<UserRankBean> data, boolean isLoadMore) {
        // Splits the response between the header and the list. With 10 entries, entries 0 to 2 go
        // to the header and subList(3, 10), which holds 7 entries, goes to the list. With 3 or
        // fewer entries, all of them go to the header and the list gets an empty list.
        if (data.size() > 3) {
            bindTopRanks(data.subList(0, 3));
            super.onNetResponseSuccess(data.subList(3, data.size()), isLoadMore);
        } else {
            bindTopRanks(data);
            super.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
        }
        closeLoadingView();
    }

    @Override
    public void updateMyRankList(UserRankBean userRank) {
        // A missing own rank leaves tv_msg unchanged and attaches no click handler.
        if (userRank == null) {
            return;
        }
        TextView tip = getView().findViewById(R.id.tv_msg);
        String msg;
        switch (getPageType()) {
            case "24hours":
                msg = getString(R.string.mycircle_rank_tip_24hour_format, userRank.getRank());
                break;
            case "week":
                msg = getString(R.string.mycircle_rank_tip_week_format, userRank.getRank());
                break;
            case "month":
                msg = getString(R.string.mycircle_rank_tip_month_format, userRank.getRank());
                break;
            case "city":
                msg = getString(R.string.mycircle_rank_tip_city_format, userRank.getRank());
                break;
            // An unknown page type falls back to the 24-hour format.
            default:
                msg = getString(R.string.mycircle_rank_tip_24hour_format, userRank.getRank());
                break;
        }
        tip.setText(msg);
        RxView.clicks(tip)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> PersonalCenterFragment.startToPersonalCenter(mActivity, userRank.getUser()));
    }

    @Override
    public boolean isRefreshEnable() {
        return false;
    }

    @Override
    public boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }


    @Override
    public CommonAdapter<UserRankBean> getAdapter() {
        return new UserRankListAdapter(getContext(), R.layout.item_user_rank_list, mListDatas);
    }

    @Override
    public boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_user_rank_list;
    }
}
