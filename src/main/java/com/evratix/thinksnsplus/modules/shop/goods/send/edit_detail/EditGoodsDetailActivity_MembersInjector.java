/*
 * Gives EditGoodsDetailActivity its presenter. create and the constructor only keep the provider.
 * injectMembers rejects a null activity, then has the base-activity injector set the presenter
 * from that provider, so nothing is fetched before injectMembers runs.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodsDetailActivity_MembersInjector implements MembersInjector<EditGoodsDetailActivity> {
    public final Provider<EditGoodsDetailPresenter> presenterProvider;

    public EditGoodsDetailActivity_MembersInjector(Provider<EditGoodsDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditGoodsDetailActivity> create(Provider<EditGoodsDetailPresenter> presenterProvider) {
        return new EditGoodsDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditGoodsDetailActivity instance) {
        // A null instance fails here with a message, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
