/*
 * Builds an EducationListPresenter on every get() call. The view comes from rootViewProvider and
 * goes to the constructor, then membersInjector fills the presenter's injected fields and methods
 * on that new instance, and the same instance is returned. Nothing is cached, so two calls give
 * two presenters.
 */
package com.evratix.thinksnsplus.modules.certification.education;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EducationListPresenter_Factory implements Factory<EducationListPresenter> {
    public final MembersInjector<EducationListPresenter> membersInjector;

    public final Provider<EducationContract.View> rootViewProvider;

    public EducationListPresenter_Factory(
            MembersInjector<EducationListPresenter> membersInjector,
            Provider<EducationContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public EducationListPresenter get() {
        // Construction has to come first, because member injection works on an instance that
        // already exists.
        return MembersInjectors.injectMembers(
                membersInjector, new EducationListPresenter(rootViewProvider.get()));
    }

    public static Factory<EducationListPresenter> create(
            MembersInjector<EducationListPresenter> membersInjector,
            Provider<EducationContract.View> rootViewProvider) {
        return new EducationListPresenter_Factory(membersInjector, rootViewProvider);
    }
}
