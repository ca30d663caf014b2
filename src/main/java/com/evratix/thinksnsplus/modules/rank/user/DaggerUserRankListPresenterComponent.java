/*
 * Builds the objects that give UserRankListFragment its presenter. initialize wires providers in
 * dependency order. Application and ServiceManager come from the AppComponent, and ServiceManager
 * feeds the BaseDynamicRepository factory. Those two feed the presenter's members injector, and
 * the module supplies the view. The view and the injector together make the presenter, which
 * DoubleCheck keeps once per component. inject hands that presenter to a fragment, and the Builder
 * must get both the module and the AppComponent before build.
 */
package com.evratix.thinksnsplus.modules.rank.user;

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
 * Connects UserRankListFragment to a UserRankListPresenter, using the shared AppComponent and a
 * UserRankListPresenterModule that holds the fragment as its view.
 */
public final class DaggerUserRankListPresenterComponent implements UserRankListPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public MembersInjector<UserRankListPresenter> userRankListPresenterMembersInjector;

    public Provider<UserRankListContract.View> provideViewProvider;

    public Provider<UserRankListPresenter> userRankListPresenterProvider;

    public MembersInjector<UserRankListFragment> userRankListFragmentMembersInjector;

    /**
     * Private, so only Builder.build creates a component, after both inputs are checked.
     */
    private DaggerUserRankListPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is made from the ones assigned before it, so moving a step earlier would pass
     * a field that is still null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // The AppComponent is captured when initialize runs, so later changes to the
                    // Builder do not reach this provider.
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        // Each get asks the AppComponent again and throws NullPointerException
                        // with this message if it returns null; nothing is cached here.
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

        // This provider is not wrapped in DoubleCheck here, so any reuse of the repository is left
        // to the factory itself.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.userRankListPresenterMembersInjector =
                UserRankListPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

        // The view is whatever object was passed to the module's constructor.
        this.provideViewProvider =
                UserRankListPresenterModule_ProvideViewFactory.create(builder.userRankListPresenterModule);

        // The presenter is @FragmentScoped, so the component keeps one.
        this.userRankListPresenterProvider =
                DoubleCheck.provider(
                        UserRankListPresenter_Factory.create(
                                userRankListPresenterMembersInjector, provideViewProvider));

        // The fragment injector pulls from the DoubleCheck provider, so every fragment injected
        // through one component gets the same presenter.
        this.userRankListFragmentMembersInjector =
                UserRankListFragment_MembersInjector.create(userRankListPresenterProvider);
    }

    @Override
    public void inject(UserRankListFragment userRankListFragment) {
        // Sets rankPresenter on the fragment, so this must run before the fragment uses that
        // field.
        userRankListFragmentMembersInjector.injectMembers(userRankListFragment);
    }

    public static final class Builder {
        public UserRankListPresenterModule userRankListPresenterModule;

        public AppComponent appComponent;

        private Builder() {
        }

        public UserRankListPresenterComponent build() {
            // Checking both inputs here makes a missing one fail at build with its class name,
            // instead of later inside a provider.
            if (userRankListPresenterModule == null) {
                throw new IllegalStateException(UserRankListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserRankListPresenterComponent(this);
        }

        public Builder userRankListPresenterModule(UserRankListPresenterModule userRankListPresenterModule) {
            // The setters reject null at once with NullPointerException, and calling one twice
            // keeps the last value.
            this.userRankListPresenterModule = Preconditions.checkNotNull(userRankListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
