/*
 * Submits a sign-up through the activities repository and registers the subscription with
 * addSubscrebe. It maps each outcome onto the view: success calls JoinResult(true), a server
 * failure shows the server's message, and an exception shows a generic network error string. Each
 * override calls super before notifying the view.
 */
package com.evratix.thinksnsplus.modules.activities.join

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject

@FragmentScoped
class JoinEventPresenter @Inject constructor(rootView: JoinEventContract.View) : AppBasePresenter<JoinEventContract.View>(rootView), JoinEventContract.Presenter {

    /**
     * Dagger sets this by field injection after construction; reading it before then throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository


    override fun submitJoinInfo(event_id: Long, nickName: String, name: String, phone: String) {
        addSubscrebe(mActivitiesRepository
                .joinActivity(event_id, nickName, name, phone)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(o: Any?) {
                        rootView.JoinResult(true)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // The server message may be null.
                        rootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        rootView.showSnackErrorMessage(application.getString(R.string.err_net_not_work))
                    }

                })
        )
    }

}
