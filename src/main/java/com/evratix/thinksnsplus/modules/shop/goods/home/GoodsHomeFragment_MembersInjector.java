/*
 * Puts the list presenter into a GoodsHomeFragment: injectMembers takes one presenter from the
 * provider given at creation and stores it in the fragment's mGoodsListPresenter field.
 * DaggerGoodsListPresenterComponent creates this injector with its cached presenter provider and
 * runs it from inject.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home;

import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsHomeFragment_MembersInjector implements MembersInjector<GoodsHomeFragment> {
    public final Provider<GoodsListPresenter> mGoodsListPresenterProvider;

    public GoodsHomeFragment_MembersInjector(Provider<GoodsListPresenter> mGoodsListPresenterProvider) {
        this.mGoodsListPresenterProvider = mGoodsListPresenterProvider;
    }

    public static MembersInjector<GoodsHomeFragment> create(Provider<GoodsListPresenter> mGoodsListPresenterProvider) {
        return new GoodsHomeFragment_MembersInjector(mGoodsListPresenterProvider);
    }

    @Override
    public void injectMembers(GoodsHomeFragment instance) {
        // A null fragment fails here, before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mGoodsListPresenter = mGoodsListPresenterProvider.get();
    }
}
