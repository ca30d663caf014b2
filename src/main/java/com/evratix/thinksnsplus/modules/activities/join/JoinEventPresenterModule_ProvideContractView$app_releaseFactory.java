/*
 * Supplies the JoinEventContract.View held by a JoinEventPresenterModule and refuses a null
 * result, so the presenter is never built without a view.
 */
package com.evratix.thinksnsplus.modules.activities.join;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinEventPresenterModule_ProvideContractView$app_releaseFactory
        implements Factory<JoinEventContract.View> {
    public final JoinEventPresenterModule module;

    public JoinEventPresenterModule_ProvideContractView$app_releaseFactory(JoinEventPresenterModule module) {
        this.module = module;
    }

    public static Factory<JoinEventContract.View> create(JoinEventPresenterModule module) {
        return new JoinEventPresenterModule_ProvideContractView$app_releaseFactory(module);
    }

    @Override
    public JoinEventContract.View get() {
        // provideView() is called on every get(), and a null view throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
