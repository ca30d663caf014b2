/*
 * Loads pages of system notifications from the network for the list view, keeping no local cache.
 * A refresh also clears the unread count for "system" and posts an EventBus event once that
 * succeeds. Paging follows the next link of the last container stored in userNoticeContainerBean,
 * which getCurrentUserNoticeContainerBean() also exposes. Repositories arrive through field
 * injection after construction, so no request method may run before injection completes.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.text.TextUtils;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserNoticeBean;
import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import rx.Subscription;

@FragmentScoped
public class NotificationPresenter extends AppBasePresenter<NotificationContract.View> implements
        NotificationContract.Presenter {

    @Inject
    public MessageRepository messageRepository;
    @Inject
    public UserInfoRepository userInfoRepository;
    @Inject
    public NotificationRepository notificationRepository;

    public Subscription subscription;
    /**
     * Last page received. It supplies the next-page link for load-more and is overwritten on every
     * successful response.
     */
    public UserNoticeContainerBean userNoticeContainerBean;


    @Inject
    public NotificationPresenter(NotificationContract.View rootView) {
        super(rootView);
    }

    /**
     * Always hands the view a null cache result, so nothing is read locally.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    /**
     * Stores nothing and reports false, because the list is network-only.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<UserNoticeBean> data, boolean
            isLoadMore) {
        return false;
    }


    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

        // Only a refresh resets the counter; the "system_clean" event, tagged
        // "update_notice_clean", is posted only after the clear call succeeds.
        if (!isLoadMore) {
            userInfoRepository.clearUserMessageCount("system").subscribe(new
                                                                                 BaseSubscribeForV2
                    <Object>() {
                @Override
                public void onSuccess(Object data) {
                    EventBus.getDefault().post("system_clean", "update_notice_clean");
                }

            });
        }
        // Default request is the first page. A refresh always starts here.
        String url = "api/v2/user/notifications?page=1";
        // Load-more uses the stored next link only when the list has items and a page has been
        // received. Otherwise it falls back to page 1. For example, after a first page whose
        // links.next is "...page=2", load-more requests that URL.
        if (isLoadMore && !mRootView.getListDatas().isEmpty() && userNoticeContainerBean != null)
            url = userNoticeContainerBean.getLinks().getNext();

        // An empty or null next link means there are no more pages: the view gets a null success
        // and no request is made.
        if (TextUtils.isEmpty(url)) {
            mRootView.onNetResponseSuccess(null, isLoadMore);
            return;
        }
        // Registered through addSubscrebe, and the request is tagged "system" to match the counter
        // cleared above.
        addSubscrebe(userInfoRepository.getUserNoticeList(url, "system").subscribe(new
                                                                                  BaseSubscribeForV2<UserNoticeContainerBean>() {
            @Override
            public void onSuccess(UserNoticeContainerBean data) {
                // Stored before notifying the view, so a load-more triggered by that callback
                // already sees the new next link.
                userNoticeContainerBean = data;
                mRootView.onNetResponseSuccess(data.getData(), isLoadMore);
            }

            // Both failure paths call the base handler first, then report a null error result with
            // the same isLoadMore flag.
            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.onResponseError(null, isLoadMore);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                mRootView.onResponseError(null, isLoadMore);

            }

        }));
    }

    /**
     * Intentionally empty; visibility changes trigger no loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public UserNoticeContainerBean getCurrentUserNoticeContainerBean() {
        return userNoticeContainerBean;
    }
}
