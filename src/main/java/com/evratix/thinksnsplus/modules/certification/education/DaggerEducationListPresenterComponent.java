/*
 * Wires EducationListFragment to its presenter. The Builder must receive both the module and the
 * AppComponent before build() lays out a chain of providers. The Application and service manager
 * are read from the AppComponent, and the service manager feeds the dynamic repository. Both feed
 * the presenter's members injector, and the module supplies the view. A cached presenter provider
 * feeds the fragment's injector, which inject(fragment) runs.
 */
package com.evratix.thinksnsplus.modules.certification.education;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects EducationListFragment to an EducationListPresenter, using the shared AppComponent and an
 * EducationListPresenterModule that holds the fragment as its view.
 */
public final class DaggerEducationListPresenterComponent implements EducationListPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public MembersInjector<EducationListPresenter> educationListPresenterMembersInjector;

    public Provider<EducationContract.View> provideViewProvider;

    public Provider<EducationListPresenter> educationListPresenterProvider;

    public MembersInjector<EducationListFragment> educationListFragmentMembersInjector;

    private DaggerEducationListPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Asks the AppComponent on every get() and throws NullPointerException with this message
        // if it answers null, so a null never reaches the presenter.
        this.applicationProvider =
                new Factory<Application>() {
                    // The component reference is captured while initialize runs, so later changes
                    // to the builder do not affect this provider.
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Not wrapped in DoubleCheck, so nothing is cached here; each request goes back to the
        // factory.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.educationListPresenterMembersInjector =
                EducationListPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

        // Reads builder.educationListPresenterModule, which build() has already checked is
        // non-null.
        this.provideViewProvider =
                EducationListPresenterModule_ProvideView$app_releaseFactory.create(builder.educationListPresenterModule);

        // The presenter is @FragmentScoped, so the component keeps one.
        this.educationListPresenterProvider =
                DoubleCheck.provider(
                        EducationListPresenter_Factory.create(
                                educationListPresenterMembersInjector, provideViewProvider));

        // Every inject call draws from the DoubleCheck provider, so two fragments injected by the
        // same component receive the same presenter.
        this.educationListFragmentMembersInjector =
                EducationListFragment_MembersInjector.create(educationListPresenterProvider);
    }

    @Override
    public void inject(EducationListFragment educationListFragment) {
        educationListFragmentMembersInjector.injectMembers(educationListFragment);
    }

    public static final class Builder {
        public EducationListPresenterModule educationListPresenterModule;

        public AppComponent appComponent;

        private Builder() {
        }

        public EducationListPresenterComponent build() {
            // Both inputs are checked here, so a missing one fails at build time with its class
            // name rather than later inside a provider.
            if (educationListPresenterModule == null) {
                throw new IllegalStateException(EducationListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEducationListPresenterComponent(this);
        }

        public Builder educationListPresenterModule(EducationListPresenterModule educationListPresenterModule) {
            // Null is rejected in the setter itself, so the build() checks only catch a setter
            // that was never called.
            this.educationListPresenterModule = Preconditions.checkNotNull(educationListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
