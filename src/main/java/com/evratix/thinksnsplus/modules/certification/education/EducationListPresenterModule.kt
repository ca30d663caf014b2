/*
 * Supplies the view given at construction wherever EducationContract.View is injected, such as the
 * presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.certification.education

import dagger.Module
import dagger.Provides

@Module
class EducationListPresenterModule(private val view: EducationContract.View) {
    @Provides
    internal fun provideView(): EducationContract.View {
        return this.view
    }
}
