/*
 * Wires GoodsDetailActivity to its presenter. Builder collects the module that holds the view and
 * the app-wide AppComponent, and initialize turns them into a chain of providers. The Application
 * and ServiceManager come from AppComponent, and both repositories are built from ServiceManager.
 * The presenter takes its view from the module and its fields from a members injector. inject then
 * sets the activity's presenter from one cached presenter provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects GoodsDetailActivity to a GoodsDetailContanerPresenter, built from the shared AppComponent plus a
 * GoodsDetailContanerPresenterModule. Instances can only be made through Builder.
 */
public final class DaggerGoodsDetailContanerPresenterComponent implements GoodsDetailContanerPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ShopRepository> shopRepositoryProvider;

    public MembersInjector<GoodsDetailContanerPresenter> goodsDetailContanerPresenterMembersInjector;

    public Provider<GoodsDetailContanerContract.View> provideViewProvider;

    public Provider<GoodsDetailContanerPresenter> goodsDetailContanerPresenterProvider;

    public MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;

    private DaggerGoodsDetailContanerPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get asks AppComponent again and rejects a null answer with a NullPointerException
        // at injection time.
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

        // Neither repository provider is wrapped in DoubleCheck, unlike the presenter's provider
        // below.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

        // Order matters: create keeps the references it is given at this moment. Creating it
        // before the providers above were assigned would hand it nulls.
        this.goodsDetailContanerPresenterMembersInjector =
                GoodsDetailContanerPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);

        this.provideViewProvider =
                GoodsDetailContanerPresenterModule_ProvideViewFactory.create(builder.module);

        // DoubleCheck keeps the first presenter it builds, so every injection through this
        // component shares one presenter. The view is read from the module when that first
        // presenter is built.
        this.goodsDetailContanerPresenterProvider =
                DoubleCheck.provider(
                        GoodsDetailContanerPresenter_Factory.create(
                                goodsDetailContanerPresenterMembersInjector, provideViewProvider));

        this.goodsDetailActivityMembersInjector =
                GoodsDetailActivity_MembersInjector.create(goodsDetailContanerPresenterProvider);
    }

    @Override
    public void inject(GoodsDetailActivity goodsDetailActivity) {
        // Delegates to the activity's injector, which sets the presenter on the base activity.
        goodsDetailActivityMembersInjector.injectMembers(goodsDetailActivity);
    }

    public static final class Builder {
        public GoodsDetailContanerPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required. build throws IllegalStateException naming whichever is missing;
         * for example, skipping appComponent(...) gives
         * "com.evratix.thinksnsplus.base.AppComponent must be set".
         */
        public GoodsDetailContanerPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(GoodsDetailContanerPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsDetailContanerPresenterComponent(this);
        }

        public Builder goodsDetailContanerPresenterModule(GoodsDetailContanerPresenterModule module) {
            // A null argument fails at once with a NullPointerException. build's checks therefore
            // only catch setters that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
