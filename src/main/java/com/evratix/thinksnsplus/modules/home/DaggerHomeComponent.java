/*
 * Dagger component implementation that wires the home activity's presenter. The builder must
 * receive both an AppComponent and a HomePresenterModule before build(). initialize() then chains
 * the providers: the application comes from AppComponent, and a SystemRepository is assembled from
 * two advert DAO factories, the service manager and the application. The presenter provider joins
 * the module's view with that repository. inject() hands the presenter provider to the base
 * activity injector.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives the home activity its presenter, whose view is the home fragment of the module.
 */
public final class DaggerHomeComponent implements HomeComponent {
    public Provider<Application> applicationProvider;

    public Provider<SystemRepository> systemRepositoryProvider;

    public Provider<HomePresenter> homePresenterProvider;

    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here. applicationProvider is passed by value into the repository
     * factories, so it must be assigned first. The presenter lambda reads systemRepositoryProvider
     * only when it is invoked, which happens after initialize() has finished.
     */
    private void initialize(final Builder builder) {
        // Re-reads the AppComponent's application on each get() and turns a null into a
        // NullPointerException, because the component method is not @Nullable.
        this.applicationProvider = () -> Preconditions.checkNotNull(
                builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");

        // The repository's constructor takes the service manager, read lazily from AppComponent,
        // and the application. Its members injector receives two advert DAO factories, each built
        // with a no-op injector and the shared application provider.
        this.systemRepositoryProvider = SystemRepository_Factory.create(SystemRepository_MembersInjector.create(
                AllAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider),
                RealAdvertListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider)),
                () -> builder.appComponent.serviceManager(), applicationProvider);

        // Nothing is cached: each call wraps the module's current view in a new presenter. The
        // base presenter injection runs before mSystemRepository is set, and the repository is
        // requested from its provider once for each presenter.
        this.homePresenterProvider = () -> {
            HomePresenter presenter = new HomePresenter(builder.homePresenterModule.provideHomeContractView());
            BasePresenter_MembersInjector.injectApplication(presenter, applicationProvider);
            BasePresenter_MembersInjector.injectMethods(presenter);
            presenter.mSystemRepository = systemRepositoryProvider.get();
            return presenter;
        };
    }

    @Override
    public void inject(HomeActivity activity) {
        // The activity receives the provider rather than an instance, so the presenter is only
        // constructed through the lambda built in initialize().
        BaseActivity_MembersInjector.injectPresenter(activity, homePresenterProvider);
    }

    public static final class Builder {
        public HomePresenterModule homePresenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        public HomeComponent build() {
            // Both dependencies are checked here, so a missing one fails at build time with its
            // class name. Without this check it would fail later as a NullPointerException inside
            // the provider lambdas.
            if (homePresenterModule == null) {
                throw new IllegalStateException(HomePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder homePresenterModule(HomePresenterModule homePresenterModule) {
            // The setters reject null immediately. build() separately catches a setter that was
            // never called.
            this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
