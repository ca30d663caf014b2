/*
 * Wires EditGoodsDetailActivity to one EditGoodsDetailPresenter. initialize builds providers for
 * the application and service manager from the AppComponent, makes the dynamic, shop and upload
 * repositories from the service manager, and passes all of them to the presenter's members
 * injector. That injector and the module's view feed a presenter factory wrapped in DoubleCheck,
 * so a component creates its presenter once. inject hands the activity to an injector that sets
 * the presenter from that cached provider.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects EditGoodsDetailActivity to a EditGoodsDetailPresenter, built from the shared AppComponent plus a
 * EditGoodsDetailPresenterModule. Instances can only be made through Builder.
 */
public final class DaggerEditGoodsDetailPresenterComponent implements EditGoodsDetailPresenterComponent {
    public Provider<Application> applicationProvider;

    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<ShopRepository> shopRepositoryProvider;

    public Provider<UpLoadRepository> upLoadRepositoryProvider;

    public MembersInjector<EditGoodsDetailPresenter> editGoodsDetailPresenterMembersInjector;

    public Provider<EditGoodsDetailContract.View> provideViewProvider;

    public Provider<EditGoodsDetailPresenter> editGoodsDetailPresenterProvider;

    public MembersInjector<EditGoodsDetailActivity> editGoodsDetailActivityMembersInjector;

    private DaggerEditGoodsDetailPresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The anonymous Factory copies builder.appComponent when it is created. Every get asks it
        // for the application again, and a null result throws NullPointerException with the
        // message below.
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

        // The service manager is provided the same way, and all three repository factories below
        // take it as their only input.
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

        // None of the repository providers is wrapped in DoubleCheck here, so this component adds
        // no caching to them.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);

        // The upload repository is the one dependency this component adds beyond those of the
        // send-goods form.
        this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

        // These assignments must run in this order. Each create call reads the provider fields as
        // they stand, so using one before it is set would pass null in.
        this.editGoodsDetailPresenterMembersInjector =
                EditGoodsDetailPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider, upLoadRepositoryProvider);

        // The view comes only from the module given to the Builder, which build requires to be
        // non-null.
        this.provideViewProvider =
                EditGoodsDetailPresenterModule_ProvideViewFactory.create(builder.module);

        // DoubleCheck keeps the first presenter built, so every later request on this component,
        // including a second inject, returns that same presenter.
        this.editGoodsDetailPresenterProvider =
                DoubleCheck.provider(
                        EditGoodsDetailPresenter_Factory.create(
                                editGoodsDetailPresenterMembersInjector, provideViewProvider));

        this.editGoodsDetailActivityMembersInjector =
                EditGoodsDetailActivity_MembersInjector.create(editGoodsDetailPresenterProvider);
    }

    @Override
    public void inject(EditGoodsDetailActivity editGoodsDetailActivity) {
        // Sets the activity's presenter through the members injector built in initialize.
        editGoodsDetailActivityMembersInjector.injectMembers(editGoodsDetailActivity);
    }

    public static final class Builder {
        public EditGoodsDetailPresenterModule module;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module and the AppComponent must both be set, or this throws IllegalStateException
         * naming the missing class. Each call builds a separate component with its own presenter.
         */
        public EditGoodsDetailPresenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(EditGoodsDetailPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEditGoodsDetailPresenterComponent(this);
        }

        public Builder editGoodsDetailPresenterModule(EditGoodsDetailPresenterModule module) {
            // A null module throws NullPointerException here, before build is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here the same way, so build sees it as set only when
            // a real component was passed.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
