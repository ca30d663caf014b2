/*
 * Supplies the JoinListContract.View held by a JoinListPresenterModule, asking the module on every
 * get().
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinListPresenterModule_ProvideContactListContractViewFactory
        implements Factory<JoinListContract.View> {
    public final JoinListPresenterModule module;

    public JoinListPresenterModule_ProvideContactListContractViewFactory(
            JoinListPresenterModule module) {
        this.module = module;
    }

    public static Factory<JoinListContract.View> create(JoinListPresenterModule module) {
        return new JoinListPresenterModule_ProvideContactListContractViewFactory(module);
    }

    @Override
    public JoinListContract.View get() {
        // A null view from the module throws a NullPointerException with this message, so the
        // presenter is never constructed without a view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
