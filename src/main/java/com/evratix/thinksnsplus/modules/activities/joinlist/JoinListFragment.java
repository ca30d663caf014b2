/*
 * Shows the users who joined an event as a paged, refreshable list. onCreate builds a
 * JoinListComponent with this fragment as the view, which fills the presenter field, and then
 * reads the event id from the arguments. initData asks the presenter for the first page, and the
 * presenter calls back on this view with the result or the error. Each row loads the user's avatar
 * and nickname, and tapping the avatar opens that user's personal center.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.JoinUserBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import rx.Observable;

public class JoinListFragment extends TSListFragment<JoinListContract.Presenter, JoinUserBean>
        implements JoinListContract.View {
    /**
     * JoinListActivity.start() writes the event id under this same key.
     */
    public static final String EVENT_ID_KEY = "event_id";
    /**
     * This is set by JoinListFragment_MembersInjector during onCreate and is null until then.
     */
    @Inject
    public JoinListPresenter presenter;

    /**
     * This is read from the arguments in onCreate, where a missing key gives 0.
     */
    public Long eventId;

    public static JoinListFragment newInstance(Bundle bundle) {
        JoinListFragment joinListFragment = new JoinListFragment();
        joinListFragment.setArguments(bundle);
        return joinListFragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter renders mListDatas with the item_joined_user layout.
        return new CommonAdapter<JoinUserBean>(getContext(), R.layout.item_joined_user, mListDatas) {
            @Override
            public void convert(ViewHolder holder, JoinUserBean joinUserBean, int position) {
                ImageUtils.loadUserHead(joinUserBean.getUser(), (UserAvatarView) holder.getView(R.id.iv_headpic), false);
                holder.getTextView(R.id.tv_content).setText(joinUserBean.getNickname());
                // throttleFirst keeps only the first tap in each one-second window, so a quick
                // double tap opens the personal center once.
                RxView.clicks(holder.getView(R.id.iv_headpic))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> PersonalCenterFragment.startToPersonalCenter(mContext, joinUserBean.getUser()));
            }
        };
    }

    @Override
    public Long getEventId() {
        return eventId;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new LinearDecoration(0, 0, 0, 0);
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the first page with mMaxId as the cursor and isLoadMore set to false.
        presenter.requestNetData(mMaxId, false);
    }

    @Override
    public int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    public boolean setUseSatusbar() {
        return false;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setUseCenterLoading() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean isLoadingMoreEnable() {
        return true;
    }

    @Override
    public boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public boolean isRefreshEnable() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.title_joined_list);
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public boolean usePermisson() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection runs before the view asks for the first page
        Observable.create(subscriber -> {
            DaggerJoinListComponent.builder()
                    .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .setModule(new JoinListPresenterModule(JoinListFragment.this))
                    .build()
                    .inject(JoinListFragment.this);
            subscriber.onCompleted();
        })
                .subscribe(o -> {

                },
                        Throwable::printStackTrace);
        // This is set after injection; the presenter reads it through getEventId() when
        // requestNetData runs.
        eventId = getArguments().getLong(EVENT_ID_KEY, 0);
    }
}
