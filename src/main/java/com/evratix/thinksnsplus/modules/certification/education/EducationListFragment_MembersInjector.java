/*
 * Sets the presenter field of an EducationListFragment. injectMembers rejects a null fragment,
 * then writes one value from the held provider into mEducationListPresenter. Whether fragments
 * share a presenter therefore depends on that provider.
 */
package com.evratix.thinksnsplus.modules.certification.education;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationListFragment_MembersInjector implements MembersInjector<EducationListFragment> {
    public final Provider<EducationListPresenter> mEducationListPresenterProvider;

    public EducationListFragment_MembersInjector(Provider<EducationListPresenter> mEducationListPresenterProvider) {
        this.mEducationListPresenterProvider = mEducationListPresenterProvider;
    }

    public static MembersInjector<EducationListFragment> create(Provider<EducationListPresenter> mEducationListPresenterProvider) {
        return new EducationListFragment_MembersInjector(mEducationListPresenterProvider);
    }

    @Override
    public void injectMembers(EducationListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs on every injectMembers call, so injecting the same fragment twice replaces its
        // presenter with whatever the provider yields next.
        instance.mEducationListPresenter = mEducationListPresenterProvider.get();
    }
}
