/*
 * List fragment for user notices. It supplies a NotificationAdapter built over the base list's
 * mListDatas, a title from a string resource, and no status view. It returns true for the base
 * hook that asks for a refresh when the screen is entered.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;

/**
 * The list of system notifications: refreshed when it opens, then paged as it scrolls.
 */
public class NotificationFragment extends TSListFragment<NotificationContract.Presenter, UserNoticeBean>
        implements NotificationContract.View {

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new NotificationAdapter(getContext(), mListDatas);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.system_notification);
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }
}
