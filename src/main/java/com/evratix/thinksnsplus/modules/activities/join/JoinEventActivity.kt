/*
 * Hosts the event sign-up screen: it builds the fragment from the launching intent's extras, then
 * injects the presenter through a Dagger component whose module hands that same fragment over as
 * the view. The cast in componentInject means the container fragment must already exist when
 * injection runs.
 */
package com.evratix.thinksnsplus.modules.activities.join

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class JoinEventActivity : TSActivity<JoinEventPresenter, JoinEventFragment>() {

    override fun componentInject() {
        DaggerJoinEventPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .joinEventPresenterModule(JoinEventPresenterModule(mContanierFragment as JoinEventContract.View))
                .build()
                .inject(this)
    }

    override fun getFragment(): JoinEventFragment {
        // The intent extras become the fragment's arguments unchanged, and the fragment later
        // reads the event id from them.
        return JoinEventFragment.newInstance(intent.extras)
    }
}
