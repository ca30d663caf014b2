/*
 * Fills the injected members of an EducationListPresenter that already exists, using the two
 * providers it was built with. The Application goes to the base presenter and the
 * BaseDynamicRepository goes to the app-level base presenter. The work is handed to the injectors
 * of those base classes in a fixed order.
 */
package com.evratix.thinksnsplus.modules.certification.education;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EducationListPresenter_MembersInjector implements MembersInjector<EducationListPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public EducationListPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    }

    public static MembersInjector<EducationListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        return new EducationListPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider);
    }

    @Override
    public void injectMembers(EducationListPresenter instance) {
        // A null presenter stops injection at once with a NullPointerException, and no provider is
        // asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class goes first, with its Application field and then its injected methods; the
        // app-level repository field comes only after both.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    }
}
