/*
 * Sets the injectable members of a JoinEventPresenter in a fixed order. The Application and the
 * base presenter's method injections come first, then the BaseDynamicRepository declared on
 * AppBasePresenter, then the presenter's own ActivitiesRepository. The three providers are held
 * and asked each time injectMembers runs, so unscoped providers can hand out fresh objects on each
 * call.
 */
package com.evratix.thinksnsplus.modules.activities.join;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinEventPresenter_MembersInjector
        implements MembersInjector<JoinEventPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public JoinEventPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.activitiesRepositoryProvider = activitiesRepositoryProvider;
    }

    public static MembersInjector<JoinEventPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ActivitiesRepository> activitiesRepositoryProvider) {
        return new JoinEventPresenter_MembersInjector(
                applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider);
    }

    @Override
    public void injectMembers(JoinEventPresenter instance) {
        // A null presenter throws before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // This runs after the Application is injected and before either repository is set, so at
        // this point the repository fields are still unset.
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The value is assigned straight to the field, so mActivitiesRepository has to stay
        // visible to this package.
        instance.mActivitiesRepository = activitiesRepositoryProvider.get();
    }
}
