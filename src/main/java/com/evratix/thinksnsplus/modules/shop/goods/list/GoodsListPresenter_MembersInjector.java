/*
 * Field-injects a GoodsListPresenter after its constructor has run. GoodsListPresenter_Factory
 * calls it on each new presenter, and DaggerGoodsListPresenterComponent supplies the four
 * providers. Each injection first fills members through the injectors of BasePresenter and
 * AppBasePresenter, then sets the two lateinit fields the presenter declares itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListPresenter_MembersInjector implements MembersInjector<GoodsListPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ShopRepository> shopRepositoryProvider;

    public final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

    public GoodsListPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.allAdvertListBeanGreenDaoImplProvider = allAdvertListBeanGreenDaoImplProvider;
    }

    public static MembersInjector<GoodsListPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider) {
        return new GoodsListPresenter_MembersInjector(
                applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider, allAdvertListBeanGreenDaoImplProvider);
    }

    @Override
    public void injectMembers(GoodsListPresenter instance) {
        // Rejects a null presenter before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order: BasePresenter's members first, then AppBasePresenter's, then the two fields this
        // class declares.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Until these lines run, reading either lateinit field throws
        // UninitializedPropertyAccessException. requestNetData, getGoodsCategories and
        // getShopTopAdvert therefore need injection done first; GoodsListPresenter_Factory
        // finishes it before returning the presenter.
        instance.mShopRepository = shopRepositoryProvider.get();
        instance.mAllAdvertListBeanGreenDao = allAdvertListBeanGreenDaoImplProvider.get();
    }
}
