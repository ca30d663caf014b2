/*
 * Loads an event's detail for the view. getEventDetail subscribes to the user-info repository's
 * request and forwards a success to showDetail, a failure message to the snackbar, or a fixed
 * error string on an exception. The subscription is registered with the base presenter through
 * addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.EventDetailBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

import rx.Subscription;

public class EventDetailPresenter extends AppBasePresenter<EventDetailContract.View> implements EventDetailContract.Presenter {

    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    public UserInfoRepository userInfoRepository;

    @Inject
    public EventDetailPresenter(EventDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getEventDetail(Long event_id) {
        // The request starts when subscribe is called; results come back only through the
        // callbacks below.
        Subscription subscription = userInfoRepository.getEventDetail(event_id).subscribe(new BaseSubscribeForV2<EventDetailBean>() {
            @Override
            public void onSuccess(EventDetailBean eventDetailBean) {
                // A null bean is passed through, and the fragment then shows its error view.
                mRootView.showDetail(eventDetailBean);
            }

            @Override
            public void onFailure(String message, int code) {
                // The base handling runs first, then the server's message is shown.
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // Shows a fixed string resource instead of the throwable's text.
                mRootView.showSnackErrorMessage(mApplication.getString(com.evratix.thinksnsplus.R.string.feed_back_failed));
            }
        });
        // Hands the subscription to the base presenter to keep.
        addSubscrebe(subscription);
    }
}
