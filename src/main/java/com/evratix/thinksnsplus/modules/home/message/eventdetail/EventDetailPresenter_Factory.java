/*
 * Creates the presenter. get() constructs a new instance with the view from viewProvider and then
 * runs the members injector on it. Each call therefore yields a separate presenter whose injected
 * fields are set only after the constructor has finished.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {
    public final MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector;

    /**
     * Asked once per get(), for the constructor argument.
     */
    public final Provider<EventDetailContract.View> viewProvider;

    public EventDetailPresenter_Factory(
            MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector,
            Provider<EventDetailContract.View> viewProvider) {
        this.eventDetailPresenterMembersInjector = eventDetailPresenterMembersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public EventDetailPresenter get() {
        // Construction comes first, field injection second; the injector call returns the same
        // instance once its fields are filled.
        return
                MembersInjectors.injectMembers(
                        eventDetailPresenterMembersInjector, new EventDetailPresenter(viewProvider.get()));
    }

    public static Factory<EventDetailPresenter> create(
            MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector,
            Provider<EventDetailContract.View> viewProvider) {
        // Nothing is resolved here; both providers are only read when get() runs.
        return new EventDetailPresenter_Factory(eventDetailPresenterMembersInjector, viewProvider);
    }
}
