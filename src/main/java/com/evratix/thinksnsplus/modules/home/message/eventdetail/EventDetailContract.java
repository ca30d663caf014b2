/*
 * Pairs the event-detail presenter and view. The presenter is asked to load an event by id, and
 * the view receives the resulting bean, possibly null, through showDetail.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.EventDetailBean;

public interface EventDetailContract {
    interface Repository {

    }

    interface Presenter extends IBasePresenter {
        /**
         * The id is boxed, so callers may pass null; the fragment always passes its primitive
         * eventId.
         */
        void getEventDetail(Long event_id);
    }

    interface View extends IBaseView<Presenter> {
        void showDetail(EventDetailBean bean);
    }
}
