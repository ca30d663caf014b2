/*
 * Creates a SendGoodsPresenter with the view from rootViewProvider, then fills its injected fields
 * through membersInjector and returns that instance. Each get builds a new presenter, but
 * DaggerSendGoodsPresenterComponent wraps this factory in DoubleCheck, so only one is built per
 * component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendGoodsPresenter_Factory implements Factory<SendGoodsPresenter> {
    public final MembersInjector<SendGoodsPresenter> membersInjector;

    public final Provider<SendGoodsContract.View> rootViewProvider;

    public SendGoodsPresenter_Factory(
            MembersInjector<SendGoodsPresenter> membersInjector,
            Provider<SendGoodsContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<SendGoodsPresenter> create(
            MembersInjector<SendGoodsPresenter> membersInjector,
            Provider<SendGoodsContract.View> rootViewProvider) {
        return new SendGoodsPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public SendGoodsPresenter get() {
        // Injection follows construction, so mShopRepository is still unset inside the
        // SendGoodsPresenter constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new SendGoodsPresenter(rootViewProvider.get()));
    }
}
