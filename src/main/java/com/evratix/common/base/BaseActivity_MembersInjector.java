/*
 * Sets a BaseActivity's injected presenter field, taking one value from the provider per call.
 */
package com.evratix.common.base;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P> void injectPresenter(BaseActivity<P> instance, Provider<P> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
