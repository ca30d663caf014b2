/*
 * Dagger factory that exposes the module's provideView() as a Provider, so the graph can ask for
 * the view when it needs it. The factory itself creates nothing new.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's single view reference, the same object on every get().
 */
@SuppressWarnings("unchecked")
public final class UserInfoPresenterModule_ProvideUserInfoContractViewFactory
        implements Factory<UserInfoContract.View> {
    public final UserInfoPresenterModule module;

    public UserInfoPresenterModule_ProvideUserInfoContractViewFactory(UserInfoPresenterModule module) {
        this.module = module;
    }

    @Override
    public UserInfoContract.View get() {
        // A null from provideView() becomes a NullPointerException with this message, because the
        // provider method is not @Nullable. A module built around a null view therefore fails on
        // the first get(), not when it is constructed.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoContract.View> create(UserInfoPresenterModule module) {
        return new UserInfoPresenterModule_ProvideUserInfoContractViewFactory(module);
    }
}
