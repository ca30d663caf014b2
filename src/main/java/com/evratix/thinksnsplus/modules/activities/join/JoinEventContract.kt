/*
 * Defines the sign-up screen's MVP pair: the presenter submits the form for one event, and it
 * reports the outcome back through JoinResult.
 */
package com.evratix.thinksnsplus.modules.activities.join

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView

interface JoinEventContract {
    interface View : IBaseView<Presenter> {
        /**
         * The presenter calls this only with true; failures are shown through error snackbars
         * instead.
         */
        fun JoinResult(isSus: Boolean );
    }

    interface Presenter : IBaseTouristPresenter {
        fun submitJoinInfo(event_id: Long, nickName: String, name: String, phone: String)
    }
}
