/*
 * Builds the object graph that gives a JoinListFragment its JoinListPresenter. The Builder
 * requires a JoinListPresenterModule and an AppComponent. initialize then wires the Application
 * and ServiceManager lookups on the AppComponent, two repositories over the ServiceManager, the
 * presenter's members injector and the view from the module. Unlike the join-event component, the
 * presenter provider is not wrapped in DoubleCheck, so each get() builds a fresh presenter. After
 * construction, inject() is the one entry point.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerJoinListComponent implements JoinListComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public MembersInjector<JoinListPresenter> joinListPresenterMembersInjector;

    public Provider<JoinListContract.View> provideContactListContractViewProvider;

    public Provider<JoinListPresenter> joinListPresenterProvider;

    public MembersInjector<JoinListFragment> joinListFragmentMembersInjector;

    /**
     * This is reached through Builder.build(), which has already checked both inputs.
     */
    private DaggerJoinListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The Application is looked up on each get(), and a NullPointerException with this message
        // is thrown if the AppComponent returns null.
        this.applicationProvider =
                new Factory<Application>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This must be assigned before the repository providers below, which capture this field's
        // value when they are created.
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

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.activitiesRepositoryProvider = ActivitiesRepository_Factory.create(serviceManagerProvider);

        // All three providers above must already be assigned, because their values are captured
        // when the injector is created.
        this.joinListPresenterMembersInjector =
                JoinListPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider);

        // This reads builder.module, which build() has checked is set; the module's view is
        // requested when a presenter is created.
        this.provideContactListContractViewProvider =
                JoinListPresenterModule_ProvideContactListContractViewFactory.create(builder.module);

        // There is no DoubleCheck here, so every get() constructs and injects a new
        // JoinListPresenter; inject() calls get() once per fragment.
        this.joinListPresenterProvider =
                JoinListPresenter_Factory.create(
                        joinListPresenterMembersInjector, provideContactListContractViewProvider);

        this.joinListFragmentMembersInjector = JoinListFragment_MembersInjector.create(joinListPresenterProvider);
    }

    /**
     * A null fragment throws a NullPointerException from the fragment's members injector.
     */
    @Override
    public void inject(JoinListFragment joinListFragment) {
        joinListFragmentMembersInjector.injectMembers(joinListFragment);
    }

    public static final class Builder {
        public JoinListPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module check comes first, so when both inputs are missing the exception names
         * JoinListPresenterModule.
         */
        public JoinListComponent build() {
            if (module == null) {
                throw new IllegalStateException(JoinListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerJoinListComponent(this);
        }

        /**
         * Null is rejected here with a NullPointerException rather than at build().
         */
        public Builder setModule(JoinListPresenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent =
                    Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
