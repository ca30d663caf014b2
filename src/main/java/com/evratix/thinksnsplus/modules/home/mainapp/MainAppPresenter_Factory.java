package com.evratix.thinksnsplus.modules.home.mainapp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainAppPresenter_Factory implements Factory<MainAppPresenter> {
    public final MembersInjector<MainAppPresenter> membersInjector;

    public final Provider<MainAppContract.View> viewProvider;

    public MainAppPresenter_Factory(MembersInjector<MainAppPresenter> membersInjector, Provider<MainAppContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<MainAppPresenter> create(MembersInjector<MainAppPresenter> membersInjector, Provider<MainAppContract.View> viewProvider) {
        return new MainAppPresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public MainAppPresenter get() {
        // The constructor runs first with the view, and member injection follows. The repository
        // fields are therefore still unset while the constructor runs, and each get() creates a
        // new presenter.
        return MembersInjectors.injectMembers(membersInjector, new MainAppPresenter(viewProvider.get()));
    }
}
