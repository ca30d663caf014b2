/*
 * Gives a GoodsOrderActivity its presenter through BaseActivity_MembersInjector, using the
 * provider handed in at creation. DaggerGoodsOrderPresenterComponent passes its cached provider,
 * so repeated injections from one component get the same presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderActivity_MembersInjector implements MembersInjector<GoodsOrderActivity> {
    public final Provider<GoodsOrderPresenter> presenterProvider;

    public GoodsOrderActivity_MembersInjector(Provider<GoodsOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsOrderActivity> create(Provider<GoodsOrderPresenter> presenterProvider) {
        return new GoodsOrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsOrderActivity instance) {
        // A null activity is refused before the presenter provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
