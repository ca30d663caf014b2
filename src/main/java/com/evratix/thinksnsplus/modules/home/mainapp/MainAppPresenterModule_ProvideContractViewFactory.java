package com.evratix.thinksnsplus.modules.home.mainapp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainAppPresenterModule_ProvideContractViewFactory implements Factory<MainAppContract.View> {
    public final MainAppPresenterModule module;

    public MainAppPresenterModule_ProvideContractViewFactory(MainAppPresenterModule module) {
        this.module = module;
    }

    public static Factory<MainAppContract.View> create(MainAppPresenterModule module) {
        return new MainAppPresenterModule_ProvideContractViewFactory(module);
    }

    @Override
    public MainAppContract.View get() {
        // provideView is called on every get(). A null result throws NullPointerException instead
        // of reaching MainAppPresenter's constructor.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
