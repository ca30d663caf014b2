/*
 * Fills the injected fields of EditGoodsDetailPresenter. The application and base setup go through
 * the base presenter's injector, the dynamic repository through the app presenter's injector, and
 * the shop and upload repositories are set directly. Each injectMembers call reads every provider
 * once, base-class fields first.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodsDetailPresenter_MembersInjector implements MembersInjector<EditGoodsDetailPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<ShopRepository> shopRepositoryProvider;

    public final Provider<UpLoadRepository> upLoadRepositoryProvider;

    public EditGoodsDetailPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<UpLoadRepository> upLoadRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    }

    public static MembersInjector<EditGoodsDetailPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<UpLoadRepository> upLoadRepositoryProvider) {
        return new EditGoodsDetailPresenter_MembersInjector(
                applicationProvider, baseDynamicRepositoryProvider, shopRepositoryProvider, upLoadRepositoryProvider);
    }

    @Override
    public void injectMembers(EditGoodsDetailPresenter instance) {
        // A null presenter fails with a message before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base steps run first, including injectMethods, so at that point mShopRepository and
        // mUpLoadRepository are not yet assigned.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // These are assigned straight onto the fields, so the fields must be reachable from this
        // package.
        instance.mShopRepository = shopRepositoryProvider.get();
        instance.mUpLoadRepository = upLoadRepositoryProvider.get();
    }
}
