/*
 * Wires SendGoodsActivity to one SendGoodsPresenter. initialize chains providers from the
 * AppComponent's application and service manager, through the dynamic and shop repositories, into
 * the presenter's members injector. The module's view and that injector then feed a presenter
 * factory wrapped in DoubleCheck, so one component builds the presenter once and returns that same
 * instance afterwards. inject passes the activity to an injector that sets its presenter from that
 * cached provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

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
 * Connects SendGoodsActivity to a SendGoodsPresenter, built from the shared AppComponent plus a
 * SendGoodsPresenterModule. Instances can only be made through Builder.
 */
public final class DaggerSendGoodsPresenterComponent implements SendGoodsPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ShopRepository> shopRepositoryProvider;

    public MembersInjector<SendGoodsPresenter> sendGoodsPresenterMembersInjector;

    public Provider<SendGoodsContract.View> provideViewProvider;

    public Provider<SendGoodsPresenter> sendGoodsPresenterProvider;

    public MembersInjector<SendGoodsActivity> sendGoodsActivityMembersInjector;

    private DaggerSendGoodsPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The anonymous Factory copies builder.appComponent when it is created and asks it for the
        // application on every get. A null answer throws NullPointerException with the message
        // below.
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

        // The same pattern supplies the service manager, which both repository factories below are
        // built on.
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

        // Neither repository provider is wrapped in DoubleCheck here, so this component adds no
        // caching of its own to them.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

        // The order of these assignments matters. Each create call takes the current values of the
        // provider fields, so a field used before its assignment would be passed in as null.
        this.sendGoodsPresenterMembersInjector =
                SendGoodsPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);

        this.provideViewProvider =
                SendGoodsPresenterModule_ProvideViewFactory.create(builder.module);

        // DoubleCheck keeps the first presenter it builds, so repeated inject calls on this
        // component reuse that presenter instead of making a new one.
        this.sendGoodsPresenterProvider =
                DoubleCheck.provider(
                        SendGoodsPresenter_Factory.create(
                                sendGoodsPresenterMembersInjector, provideViewProvider));

        this.sendGoodsActivityMembersInjector =
                SendGoodsActivity_MembersInjector.create(sendGoodsPresenterProvider);
    }

    @Override
    public void inject(SendGoodsActivity sendGoodsActivity) {
        sendGoodsActivityMembersInjector.injectMembers(sendGoodsActivity);
    }

    public static final class Builder {
        public SendGoodsPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the AppComponent are required, and a missing one throws
         * IllegalStateException naming its class. Each build makes a new component with its own
         * presenter cache.
         */
        public SendGoodsPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(SendGoodsPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSendGoodsPresenterComponent(this);
        }

        public Builder sendGoodsPresenterModule(SendGoodsPresenterModule module) {
            // A null argument throws NullPointerException here, right away, instead of later at
            // build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
