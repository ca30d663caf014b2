/*
 * Wires a chain of providers from two AppComponent accessors, Application() and serviceManager(),
 * down to the members injector that GoodsHomeFragment needs. Builder collects the module and the
 * AppComponent, build checks both, and the constructor runs initialize, which makes each provider
 * from ones made before it. The presenter provider is wrapped in DoubleCheck, so every inject call
 * on one component hands fragments the same GoodsListPresenter. That presenter is built with the
 * module's view and then field-injected with the application, the two repositories and the advert
 * store.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects GoodsHomeFragment to a GoodsListPresenter, built from the shared AppComponent plus a
 * GoodsListPresenterModule. Instances can only be made through Builder.
 */
public final class DaggerGoodsListPresenterComponent implements GoodsListPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ShopRepository> shopRepositoryProvider;

    public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

    public MembersInjector<GoodsListPresenter> goodsListPresenterMembersInjector;

    public Provider<GoodsListContract.View> provideViewProvider;

    public Provider<GoodsListPresenter> goodsListPresenterProvider;

    public MembersInjector<GoodsHomeFragment> goodsHomeFragmentMembersInjector;

    private DaggerGoodsListPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call stores the provider fields as they are at that moment, so a
     * field read before its assignment would be captured as null. serviceManagerProvider must come
     * before both repositories, and the presenter's injector and view provider must come before
     * the presenter provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // Read from the builder when this factory is made, so later changes to the
                    // builder's public field do not reach it.
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        // Asked anew on each get; a null from AppComponent becomes a
                        // NullPointerException with this message rather than a null application in
                        // the presenter.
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

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

        // The store's factory gets a members injector that does nothing, so the application
        // provider is all this component feeds it.
        this.allAdvertListBeanGreenDaoImplProvider =
                AllAdvertListBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.goodsListPresenterMembersInjector =
                GoodsListPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider,
                        allAdvertListBeanGreenDaoImplProvider);

        this.provideViewProvider =
                GoodsListPresenterModule_ProvideViewFactory.create(builder.module);

        // DoubleCheck keeps the first presenter built, so on one component the fragment is always
        // given the same presenter, made on the first inject rather than here.
        this.goodsListPresenterProvider =
                DoubleCheck.provider(
                        GoodsListPresenter_Factory.create(
                                goodsListPresenterMembersInjector, provideViewProvider));

        this.goodsHomeFragmentMembersInjector =
                GoodsHomeFragment_MembersInjector.create(goodsListPresenterProvider);
    }

    @Override
    public void inject(GoodsHomeFragment goodsHomeFragment) {
        goodsHomeFragmentMembersInjector.injectMembers(goodsHomeFragment);
    }

    public static final class Builder {
        public GoodsListPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first: with neither part set, the message names
         * GoodsListPresenterModule. The setters already refuse null, so these checks only catch a
         * setter that was never called.
         */
        public GoodsListPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(GoodsListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsListPresenterComponent(this);
        }

        public Builder goodsListPresenterModule(GoodsListPresenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
