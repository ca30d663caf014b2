/*
 * Provides the view it was constructed with, so the presenter's constructor receives the fragment.
 */
package com.evratix.thinksnsplus.modules.activities.join

import dagger.Module
import dagger.Provides

@Module
class JoinEventPresenterModule(private val mView: JoinEventContract.View) {

    @Provides
    fun provideView(): JoinEventContract.View {
        return mView
    }
}
