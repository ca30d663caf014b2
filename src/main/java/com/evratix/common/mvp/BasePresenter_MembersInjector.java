/*
 * Fills a BasePresenter's application field from a provider and runs its injected setupListeners
 * method, which hands the presenter to its view.
 */
package com.evratix.common.mvp;

import android.app.Application;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector {
    private BasePresenter_MembersInjector() {
    }

    public static void injectApplication(BasePresenter instance, Provider<Application> applicationProvider) {
        instance.mApplication = applicationProvider.get();
    }

    public static void injectMethods(BasePresenter instance) {
        instance.setupListeners();
    }
}
