/*
 * Links GoodsOrderActivity to one GoodsOrderPresenter per component. initialize chains providers
 * from AppComponent's application and ServiceManager through the two repository factories to the
 * presenter's members injector, then to a DoubleCheck-cached presenter provider and the activity's
 * injector. GoodsOrderActivity.componentInject builds a new component, with its container fragment
 * as the view, and calls inject at once. Each such call therefore yields a fresh component and
 * presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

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
 * Connects GoodsOrderActivity to a GoodsOrderPresenter, built from the shared AppComponent plus a
 * GoodsOrderPresenterModule. Instances can only be made through Builder.
 */
public final class DaggerGoodsOrderPresenterComponent implements GoodsOrderPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ShopRepository> shopRepositoryProvider;

    public MembersInjector<GoodsOrderPresenter> goodsOrderPresenterMembersInjector;

    public Provider<GoodsOrderContract.View> provideViewProvider;

    public Provider<GoodsOrderPresenter> goodsOrderPresenterProvider;

    public MembersInjector<GoodsOrderActivity> goodsOrderActivityMembersInjector;

    private DaggerGoodsOrderPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the provider fields' current values. serviceManagerProvider must
     * be set before both repositories, and the injector and view provider before the presenter
     * provider; moving a line up would pass null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.applicationProvider =
                new Factory<Application>() {
                    // Copied from the builder when this factory is made; build has already checked
                    // it is non-null.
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
                        // Asked on every get; a null ServiceManager stops here with
                        // NullPointerException rather than inside a repository.
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

        // Only three providers here, since the order presenter takes no advert store.
        this.goodsOrderPresenterMembersInjector =
                GoodsOrderPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);

        this.provideViewProvider =
                GoodsOrderPresenterModule_ProvideViewFactory.create(builder.module);

        // Cached: the first get builds the presenter with the module's view and then field-injects
        // it; later gets return that same presenter.
        this.goodsOrderPresenterProvider =
                DoubleCheck.provider(
                        GoodsOrderPresenter_Factory.create(
                                goodsOrderPresenterMembersInjector, provideViewProvider));

        this.goodsOrderActivityMembersInjector =
                GoodsOrderActivity_MembersInjector.create(goodsOrderPresenterProvider);
    }

    @Override
    public void inject(GoodsOrderActivity goodsOrderActivity) {
        // The activity injector's first get on the cached provider is what actually builds the
        // presenter.
        goodsOrderActivityMembersInjector.injectMembers(goodsOrderActivity);
    }

    public static final class Builder {
        public GoodsOrderPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module is reported before a missing AppComponent. The setters throw
         * NullPointerException on null, so only a part that was never set reaches these checks.
         */
        public GoodsOrderPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(GoodsOrderPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsOrderPresenterComponent(this);
        }

        public Builder goodsOrderPresenterModule(GoodsOrderPresenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
