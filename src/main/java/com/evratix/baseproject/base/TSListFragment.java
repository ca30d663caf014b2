/*
 * Drives a paged RecyclerView through its presenter. initView wires the list, the refresh layout
 * and a scroll listener, and initData starts either a network refresh or a cache read. A refresh
 * resets mMaxId and asks for the first page, while scrolling to the last item asks for the next
 * one. Every success goes through showData, which replaces or appends, sets mHasMore from the page
 * size and sets the next cursor. mIsLoadingMore and mHasMore gate the scroll listener, so it does
 * not start a second load-more while one is pending.
 */
package com.evratix.baseproject.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: pull to refresh asks the first page, scrolling to the end asks the next one after
 * mMaxId (the last item's maxId, else the count of items held, as an offset).
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P> implements ITSListView<T, P> {
    public static final int DEFAULT_PAGE_SIZE = 15;
    /**
     * 0 means the first page.
     */
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;

    protected List<T> mListDatas = new ArrayList<>();
    protected Long mMaxId = DEFAULT_PAGE_MAX_ID;
    protected View mRlListContainer;
    protected SwipeRefreshLayout mRefreshlayout;
    protected RecyclerView mRvList;
    protected RecyclerView.Adapter mAdapter;
    private boolean mIsLoadingMore;
    private boolean mHasMore = true;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRlListContainer = rootView.findViewById(R.id.rl_list_container);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.swipe_target);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setHasFixedSize(sethasFixedSize());
        mRvList.addItemDecoration(getItemDecoration());
        mAdapter = getAdapter();
        mRvList.setAdapter(mAdapter);
        mRefreshlayout.setEnabled(isRefreshEnable());
        mRefreshlayout.setOnRefreshListener(this::onRefresh);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With 15 items, a last visible position of 14 >= 15 - 1 loads more. An empty list
                // never does, so the first page must come from a refresh or the cache.
                if (isLoadingMoreEnable() && mHasMore && !mIsLoadingMore && !mListDatas.isEmpty()
                        && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    onLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (isNeedRefreshDataWhenComeIn()) {
            // The spinner shows only when isNeedRefreshAnimation says so; the request goes out
            // either way.
            mRefreshlayout.setRefreshing(isNeedRefreshAnimation());
            onRefresh();
        } else {
            // Reads the cache after the current mMaxId, 0 on first entry.
            mPresenter.requestCacheData(mMaxId, false);
        }
    }

    protected void onRefresh() {
        // Reset before asking, so the request is for the first page.
        mMaxId = DEFAULT_PAGE_MAX_ID;
        mPresenter.requestNetData(mMaxId, false);
    }

    protected void onLoadMore() {
        // Cleared again in showData or onResponseError; until then the scroll listener asks for
        // nothing more.
        mIsLoadingMore = true;
        mPresenter.requestNetData(mMaxId, true);
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        showData(data, isLoadMore);
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        if (data != null && !data.isEmpty()) {
            showData(data, isLoadMore);
        } else if (isNeedRequestNetDataWhenCacheDataNull()) {
            mPresenter.requestNetData(mMaxId, isLoadMore);
        }
    }

    private void showData(List<T> data, boolean isLoadMore) {
        mRefreshlayout.setRefreshing(false);
        mIsLoadingMore = false;
        if (!isLoadMore) {
            // A refresh replaces the list, while load-more appends to it.
            mListDatas.clear();
        }
        if (data != null) {
            mListDatas.addAll(data);
        }
        // A full page means there may be more: 15 of 15 gives true, 14 or null gives false.
        mHasMore = data != null && data.size() >= getPagesize();
        if (!mListDatas.isEmpty()) {
            T last = mListDatas.get(mListDatas.size() - 1);
            // A last item of BaseListBean with maxId 120 gives 120; 30 other items give 30, used
            // as an offset. An empty list leaves mMaxId as it was.
            mMaxId = last instanceof BaseListBean && ((BaseListBean) last).getMaxId() != null
                    ? ((BaseListBean) last).getMaxId() : (long) mListDatas.size();
        }
        refreshData();
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        mRefreshlayout.setRefreshing(false);
        mIsLoadingMore = false;
        // The error view appears only when a refresh fails with nothing listed; failed load-more
        // keeps the list.
        if (!isLoadMore && mListDatas.isEmpty()) {
            showLoadViewLoadError();
        }
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public void showMessage(String message) {
        showSnackWarningMessage(message);
    }

    public void refreshData() {
        mAdapter.notifyDataSetChanged();
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing, in dp, is converted to pixels for the decoration.
        return new LinearDecoration(0, ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()), 0, 0);
    }

    protected float getItemDecorationSpacing() {
        return 0.5f;
    }

    /**
     * Here only compared with the length of each returned page to set mHasMore.
     */
    protected int getPagesize() {
        return DEFAULT_PAGE_SIZE;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return false;
    }

    protected boolean isNeedRefreshAnimation() {
        return true;
    }

    protected boolean sethasFixedSize() {
        return false;
    }

    protected int getstatusbarAndToolbarHeight() {
        return 0;
    }
}
