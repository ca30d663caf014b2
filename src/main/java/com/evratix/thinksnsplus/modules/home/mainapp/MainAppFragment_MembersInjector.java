package com.evratix.thinksnsplus.modules.home.mainapp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainAppFragment.mPresenter from the provider. Because the component passes its DoubleCheck
 * provider, injecting again yields the same presenter.
 */
public final class MainAppFragment_MembersInjector implements MembersInjector<MainAppFragment> {
    public final Provider<MainAppPresenter> mainAppPresenterProvider;

    public MainAppFragment_MembersInjector(Provider<MainAppPresenter> mainAppPresenterProvider) {
        this.mainAppPresenterProvider = mainAppPresenterProvider;
    }

    public static MembersInjector<MainAppFragment> create(Provider<MainAppPresenter> mainAppPresenterProvider) {
        return new MainAppFragment_MembersInjector(mainAppPresenterProvider);
    }

    @Override
    public void injectMembers(MainAppFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mainAppPresenterProvider.get();
    }
}
