/*
 * Builds EditGoodsDetailPresenter. Each get takes the view from rootViewProvider, passes it to a
 * new presenter's constructor, then runs the members injector on that presenter, so its injected
 * fields are set before it is returned.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditGoodsDetailPresenter_Factory implements Factory<EditGoodsDetailPresenter> {
    public final MembersInjector<EditGoodsDetailPresenter> membersInjector;

    public final Provider<EditGoodsDetailContract.View> rootViewProvider;

    public EditGoodsDetailPresenter_Factory(
            MembersInjector<EditGoodsDetailPresenter> membersInjector,
            Provider<EditGoodsDetailContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<EditGoodsDetailPresenter> create(
            MembersInjector<EditGoodsDetailPresenter> membersInjector,
            Provider<EditGoodsDetailContract.View> rootViewProvider) {
        return new EditGoodsDetailPresenter_Factory(membersInjector, rootViewProvider);
    }

    @Override
    public EditGoodsDetailPresenter get() {
        // The constructor runs first and field injection after, so the presenter's injected fields
        // are unset while its constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new EditGoodsDetailPresenter(rootViewProvider.get()));
    }
}
