/*
 * Dagger module that hands the view given at construction to the presenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.home.mainapp

import dagger.Module
import dagger.Provides

@Module
class MainAppPresenterModule(mView: MainAppContract.View) {
    val view: MainAppContract.View = mView

    @Provides
    fun provideView(): MainAppContract.View {
        return view
    }
}
