/*
 * Shows one event. onCreate reads the event id from the arguments, and initData asks the presenter
 * to load that id. The presenter answers through showDetail, which fills the title, a friendly
 * creation time and rich-text content, or switches to the error view when the bean is null.
 * onDestroyView ends the held subscription if it is still active.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.EventDetailBean;
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor;

import rx.Subscription;

public class EventDetailFragment extends TSFragment<EventDetailContract.Presenter> implements EventDetailContract.View {
    /**
     * The argument key that EventDetailActivity.start writes and onCreate reads.
     */
    public static final String EVENT_ID = "event_id";

    @BindView(com.cometoask.www.R.id.tv_title)
    public TextView mTvTitle;
    @BindView(com.evratix.thinksnsplus.R.id.tv_time)
    public TextView mTvTime;
    @BindView(com.evratix.thinksnsplus.R.id.webview_event)
    public TSRichTextEditor mWebviewEvent;
    /**
     * Stays 0 when the arguments lack EVENT_ID, so a load is then requested for id 0.
     */
    public long eventId;
    public Subscription subscription;

    public static EventDetailFragment newInstance(Bundle bundle) {
        EventDetailFragment eventDetailFragment = new EventDetailFragment();
        eventDetailFragment.setArguments(bundle);
        return eventDetailFragment;
    }

    @Override
    public String setCenterTitle() {
        return "";
    }

    @Override
    public boolean setUseCenterLoading() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return com.evratix.thinksnsplus.R.layout.fragment_event_detail;
    }

    @Override
    public void initData() {
        mPresenter.getEventDetail(eventId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs non-null arguments. newInstance sets them from the activity extras, so an activity
        // started without extras would throw here.
        eventId = getArguments().getLong(EVENT_ID, 0);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes only when a subscription exists and is still active. This happens before
        // super.onDestroyView, so it ends while the views are still bound.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroyView();
    }

    @Override
    public void showDetail(EventDetailBean detailBean) {
        // A null bean means nothing arrived to show, so the error view replaces the content.
        if (detailBean != null) {
            mTvTitle.setText(detailBean.getTitle());
            mTvTime.setText(TimeUtils.getTimeFriendlyNormal(detailBean.getCreated_at()));
            TSRichTextEditor.Companion.loadContent(mWebviewEvent, detailBean.getContent());
        } else {
            showLoadViewLoadError();
        }
        // Runs on both branches, so the center loading view always closes once a result arrives.
        closeLoadingView();
    }
}
