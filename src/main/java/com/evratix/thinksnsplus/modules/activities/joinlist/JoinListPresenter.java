/*
 * Loads one page of users who joined the view's event and hands the result back to the view.
 * requestNetData reads the event id from the view and calls ActivitiesRepository.getJoinedUserList
 * with that id, 15 and the cursor. It sends success, server-reported failures and exceptions to
 * different view callbacks, and registers the subscription with the base presenter. The cache and
 * local-save hooks do nothing.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.JoinUserBean;
import com.evratix.thinksnsplus.data.beans.JoinUserBeans;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

public class JoinListPresenter extends AppBasePresenter<JoinListContract.View> implements JoinListContract.Presenter {

    /**
     * This field is injected after the constructor returns, so it cannot be used from the
     * constructor.
     */
    @Inject
    public ActivitiesRepository activitiesRepository;
    public static final String TAG = "ContactListPresenter";


    @Inject
    public JoinListPresenter(JoinListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // maxId.intValue() narrows the Long cursor to int, so 2147483648L becomes -2147483648, and
        // a null maxId throws a NullPointerException.
        Subscription subscription = activitiesRepository.getJoinedUserList(mRootView.getEventId(), 15, maxId.intValue())
                .subscribe(new BaseSubscribeForV2<JoinUserBeans>() {
                    @Override
                    public void onSuccess(JoinUserBeans data) {
                        mRootView.onNetResponseSuccess(data.getData(), isLoadMore);
                    }

                    // A failure reported with a message and code only shows the message. Thrown
                    // exceptions go to onResponseError along with the load-more flag.
                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<JoinUserBean> data, boolean isLoadMore) {
        // Nothing is stored, and the method always reports false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    /**
     * No cache is read here, so data for the list comes from requestNetData.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }


}
