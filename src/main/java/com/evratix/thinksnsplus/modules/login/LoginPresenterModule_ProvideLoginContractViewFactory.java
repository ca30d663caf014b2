/*
 * Adapts the module to a Factory for DaggerLoginComponent. get() calls provideView each time and
 * throws NullPointerException if it returns null.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's single view reference, the same object on every get().
 */
@SuppressWarnings("unchecked")
public final class LoginPresenterModule_ProvideLoginContractViewFactory
        implements Factory<LoginContract.View> {
    public final LoginPresenterModule module;

    public LoginPresenterModule_ProvideLoginContractViewFactory(LoginPresenterModule module) {
        this.module = module;
    }

    @Override
    public LoginContract.View get() {
        // A null view, for example a module built from a null fragment, fails here at injection
        // time rather than when the presenter first uses it.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract.View> create(LoginPresenterModule module) {
        return new LoginPresenterModule_ProvideLoginContractViewFactory(module);
    }
}
