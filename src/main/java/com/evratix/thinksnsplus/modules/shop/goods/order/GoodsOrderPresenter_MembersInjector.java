/*
 * Fills the injected fields of a GoodsOrderPresenter that already exists. The application and the
 * base dynamic repository go through the shared base injectors, and the shop repository is
 * assigned straight to the presenter's own field. Each value comes from a provider passed in at
 * creation.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderPresenter_MembersInjector implements MembersInjector<GoodsOrderPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ShopRepository> shopRepositoryProvider;

    public GoodsOrderPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
    }

    public static MembersInjector<GoodsOrderPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider) {
        return new GoodsOrderPresenter_MembersInjector(
                applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider);
    }

    @Override
    public void injectMembers(GoodsOrderPresenter instance) {
        // A null presenter is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base presenter members come first: the application, then the base method injection, then
        // the app-level repository, and only after those the class's own field.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // This asks the provider once per injection. Whether two presenters share one repository
        // depends on the provider passed to create.
        instance.mShopRepository = shopRepositoryProvider.get();
    }
}
