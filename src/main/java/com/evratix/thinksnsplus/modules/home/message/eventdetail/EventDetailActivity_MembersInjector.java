/*
 * Injects the activity's presenter. The injector holds the presenter provider, and injectMembers
 * checks the instance and then hands that provider to the base activity's injector.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EventDetailActivity_MembersInjector
        implements MembersInjector<EventDetailActivity> {
    /**
     * Supplies the presenter to inject. In this component each get() builds a new presenter.
     */
    public final Provider<EventDetailPresenter> presenterProvider;

    public EventDetailActivity_MembersInjector(Provider<EventDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EventDetailActivity> create(Provider<EventDetailPresenter> presenterProvider) {
        return
                new EventDetailActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(EventDetailActivity instance) {
        // Rejects a null activity with this message before touching the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field lives in the base activity, so its injector does the work; this
        // class sets no fields of its own.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
