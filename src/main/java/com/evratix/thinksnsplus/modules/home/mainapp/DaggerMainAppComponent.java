package com.evratix.thinksnsplus.modules.home.mainapp;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds MainAppPresenter and injects it into MainAppFragment. All providers are wired once in
 * initialize and reused on every inject call.
 */
public final class DaggerMainAppComponent implements MainAppComponent {
    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<Application> application;

    public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

    public Provider<InfoRepository> infoRepositoryProvider;

    public Provider<BaseCircleRepository> baseCircleRepositoryProvider;

    public Provider<ActivitiesRepository> activitiesRepositoryProvider;

    public Provider<KownledgeRepository> kownledgeRepositoryProvider;

    public Provider<ShopRepository> shopRepositoryProvider;

    public Provider<QAClient> qaClientProvider;

    public MembersInjector<QARepository> qaRepositoryMembersInjector;

    public Provider<QARepository> qaRepositoryProvider;

    public MembersInjector<MainAppPresenter> mainAppPresenterMembersInjector;

    public Provider<MainAppContract.View> mainAppContractViewProvider;

    public Provider<MainAppPresenter> mainAppPresenterProvider;

    public MembersInjector<MainAppFragment> mainAppFragmentMembersInjector;

    private DaggerMainAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // These anonymous factories read from the AppComponent on every get(), so nothing is
        // cached here. A null from AppComponent throws NullPointerException at once instead of
        // reaching a consumer.
        this.application =
                new Factory<Application>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Order matters here. Each create call captures the current value of the fields it is
        // given, so a provider must be assigned before a later line passes it on. Moving
        // serviceManagerProvider below this line would hand these factories null.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // With noOp, nothing is injected into the created object beyond its constructor arguments.
        this.allAdvertListBeanGreenDaoImplProvider =
                AllAdvertListBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), application);

        this.infoRepositoryProvider =
                InfoRepository_Factory.create(serviceManagerProvider);

        this.baseCircleRepositoryProvider =
                BaseCircleRepository_Factory.create(
                        MembersInjectors.noOp(), serviceManagerProvider);

        this.activitiesRepositoryProvider =
                ActivitiesRepository_Factory.create(serviceManagerProvider);

        this.kownledgeRepositoryProvider =
                KownledgeRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider =
                ShopRepository_Factory.create(serviceManagerProvider);

        this.qaClientProvider =
                new Factory<QAClient>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public QAClient get() {
                        return Preconditions.checkNotNull(appComponent.qaclient(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.qaRepositoryMembersInjector =
                QARepository_MembersInjector.create(qaClientProvider);

        // QARepository receives the QA client through member injection rather than through its
        // constructor.
        this.qaRepositoryProvider =
                QARepository_Factory.create(qaRepositoryMembersInjector);

        this.mainAppPresenterMembersInjector =
                MainAppPresenter_MembersInjector.create(
                        application,
                        baseDynamicRepositoryProvider,
                        allAdvertListBeanGreenDaoImplProvider,
                        infoRepositoryProvider,
                        baseCircleRepositoryProvider,
                        activitiesRepositoryProvider,
                        kownledgeRepositoryProvider,
                        shopRepositoryProvider,
                        qaRepositoryProvider);

        this.mainAppContractViewProvider =
                MainAppPresenterModule_ProvideContractViewFactory.create(builder.mainAppPresenterModule);

        // DoubleCheck keeps the first presenter it creates. Every fragment injected by this
        // component instance therefore shares one presenter, and the view is taken from the module
        // only once.
        this.mainAppPresenterProvider =
                DoubleCheck.provider(MainAppPresenter_Factory.create(mainAppPresenterMembersInjector, mainAppContractViewProvider));

        this.mainAppFragmentMembersInjector =
                MainAppFragment_MembersInjector.create(mainAppPresenterProvider);
    }

    @Override
    public void inject(MainAppFragment mainAppFragment) {
        // A null fragment throws NullPointerException before any presenter is created.
        mainAppFragmentMembersInjector.injectMembers(mainAppFragment);
    }

    public static final class Builder {
        public MainAppPresenterModule mainAppPresenterModule;

        public AppComponent appComponent;

        private Builder() {
        }

        public MainAppComponent build() {
            // Both values must be set because initialize reads them without checks. The module
            // goes to the view factory, and appComponent is captured by the anonymous factories.
            if (mainAppPresenterModule == null) {
                throw new IllegalStateException(MainAppPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainAppComponent(this);
        }

        public Builder mainAppPresenterModule(MainAppPresenterModule mainAppPresenterModule) {
            // The setters reject null immediately, so a missing value fails here and not on the
            // first get().
            this.mainAppPresenterModule = Preconditions.checkNotNull(mainAppPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
