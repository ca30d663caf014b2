/*
 * Builds the object graph that gives a JoinEventActivity its JoinEventPresenter. The Builder must
 * receive both a JoinEventPresenterModule and an AppComponent before build(). The constructor then
 * wires every provider once in initialize. The Application and ServiceManager are read from the
 * AppComponent on demand, and both repositories are built over that ServiceManager. The presenter
 * is created from the module's view and then filled in by its members injector. After
 * construction, inject() is the one entry point, and it hands the activity to the activity's
 * members injector.
 */
package com.evratix.thinksnsplus.modules.activities.join;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerJoinEventPresenterComponent implements JoinEventPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public MembersInjector<JoinEventPresenter> joinEventPresenterMembersInjector;

    public Provider<JoinEventContract.View> provideContractView$app_releaseProvider;

    public Provider<JoinEventPresenter> joinEventPresenterProvider;

    public MembersInjector<JoinEventActivity> joinEventActivityMembersInjector;

    /**
     * Wiring happens once here, so every later inject call reuses the same provider chain and the
     * same cached presenter provider.
     */
    private DaggerJoinEventPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() asks the AppComponent again, and a null Application fails fast with a
        // NullPointerException carrying this message instead of reaching the presenter.
        this.applicationProvider =
                new Factory<Application>() {
                    // The builder's AppComponent is copied into this field when the factory is
                    // created, so later changes to the builder do not affect this provider.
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

        // Both repositories are built on serviceManagerProvider, so that field must be assigned
        // first; in the other order the factories would capture null.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.activitiesRepositoryProvider = ActivitiesRepository_Factory.create(serviceManagerProvider);

        // This must follow the three providers it takes, because their current field values are
        // captured when the injector is created.
        this.joinEventPresenterMembersInjector =
                JoinEventPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider);

        // This reads builder.module, which build() has already checked is non-null.
        this.provideContractView$app_releaseProvider =
                JoinEventPresenterModule_ProvideContractView$app_releaseFactory.create(builder.module);

        // DoubleCheck.provider caches the first presenter it builds, so every inject through this
        // component gets the same instance. Building that instance also runs the members injector
        // above.
        this.joinEventPresenterProvider =
                DoubleCheck.provider(
                        JoinEventPresenter_Factory.create(
                                joinEventPresenterMembersInjector, provideContractView$app_releaseProvider));

        this.joinEventActivityMembersInjector =
                JoinEventActivity_MembersInjector.create(joinEventPresenterProvider);
    }

    /**
     * Passing null here throws a NullPointerException from the activity's members injector.
     */
    @Override
    public void inject(JoinEventActivity joinEventActivity) {
        joinEventActivityMembersInjector.injectMembers(joinEventActivity);
    }

    public static final class Builder {
        public JoinEventPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so when both inputs are missing the exception names
         * JoinEventPresenterModule.
         */
        public JoinEventPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(JoinEventPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerJoinEventPresenterComponent(this);
        }

        /**
         * A null argument fails here with a NullPointerException rather than later at build().
         */
        public Builder joinEventPresenterModule(JoinEventPresenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent =
                    Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
