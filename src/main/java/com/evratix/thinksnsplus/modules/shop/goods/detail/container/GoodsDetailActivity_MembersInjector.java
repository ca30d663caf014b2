/*
 * Injects GoodsDetailActivity by handing its presenter provider to the base activity's injector.
 * The presenter is the only thing this injector sets.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector implements MembersInjector<GoodsDetailActivity> {
    public final Provider<GoodsDetailContanerPresenter> presenterProvider;

    public GoodsDetailActivity_MembersInjector(Provider<GoodsDetailContanerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsDetailActivity> create(Provider<GoodsDetailContanerPresenter> presenterProvider) {
        return new GoodsDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsDetailActivity instance) {
        // A null activity fails here with its own message, before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
