/*
 * Supplies the education list's view to the object graph by asking EducationListPresenterModule
 * for it on each get() call; create() and the constructor only store the module. A null view from
 * the module becomes a NullPointerException carrying the message below instead of being handed on.
 */
package com.evratix.thinksnsplus.modules.certification.education;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * provideView is internal in Kotlin, so its JVM name carries the Kotlin module name ("app").
 */
public final class EducationListPresenterModule_ProvideView$app_releaseFactory
        implements Factory<EducationContract.View> {
    public final EducationListPresenterModule module;

    public EducationListPresenterModule_ProvideView$app_releaseFactory(EducationListPresenterModule module) {
        this.module = module;
    }

    @Override
    public EducationContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EducationContract.View> create(EducationListPresenterModule module) {
        return new EducationListPresenterModule_ProvideView$app_releaseFactory(module);
    }
}
