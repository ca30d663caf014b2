/*
 * Fills the injected members of a JoinListPresenter layer by layer. The base presenter's injector
 * first sets the Application and runs its method injection. The app-level base presenter's
 * injector then sets the dynamic repository. Last, the presenter's own activitiesRepository is
 * set. The three providers are held, and each is asked again on every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JoinListPresenter_MembersInjector implements MembersInjector<JoinListPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public JoinListPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.activitiesRepositoryProvider = activitiesRepositoryProvider;
    }

    public static MembersInjector<JoinListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider) {
        return new JoinListPresenter_MembersInjector(
                applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider);
    }

    @Override
    public void injectMembers(JoinListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before the subclass's own, and fields before methods.
        // This follows the javax.inject order: supertypes first, and within a type fields before
        // methods.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The presenter's own field is written last, after every inherited member is in place.
        instance.activitiesRepository = activitiesRepositoryProvider.get();
    }
}
