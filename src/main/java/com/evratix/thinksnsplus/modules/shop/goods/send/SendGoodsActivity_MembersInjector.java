/*
 * Sets the presenter of a SendGoodsActivity through the base activity injector, using the provider
 * given at creation. DaggerSendGoodsPresenterComponent passes a cached provider, so every activity
 * injected by one component gets the same presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendGoodsActivity_MembersInjector implements MembersInjector<SendGoodsActivity> {
    public final Provider<SendGoodsPresenter> presenterProvider;

    public SendGoodsActivity_MembersInjector(Provider<SendGoodsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SendGoodsActivity> create(Provider<SendGoodsPresenter> presenterProvider) {
        return new SendGoodsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SendGoodsActivity instance) {
        // A null activity throws before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
