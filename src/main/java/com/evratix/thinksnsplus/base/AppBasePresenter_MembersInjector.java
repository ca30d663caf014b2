/*
 * Sets the presenter's shared repository from a provider, taking one value per call. Until this
 * runs, mRepository stays as the constructor left it.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

public final class AppBasePresenter_MembersInjector {
    private AppBasePresenter_MembersInjector() {
    }

    public static void injectBaseDynamicRepository(AppBasePresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.mRepository = baseDynamicRepositoryProvider.get();
    }
}
