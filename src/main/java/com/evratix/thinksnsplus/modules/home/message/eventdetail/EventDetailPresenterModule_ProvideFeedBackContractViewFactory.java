/*
 * Supplies the module's view on each get() and rejects null with a NullPointerException. create
 * wraps a module; proxyProvideView calls the module directly and skips the null check.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class EventDetailPresenterModule_ProvideFeedBackContractViewFactory
        implements Factory<EventDetailContract.View> {
    public final EventDetailPresenterModule module;

    public EventDetailPresenterModule_ProvideFeedBackContractViewFactory(EventDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public EventDetailContract.View get() {
        // A null view from the module fails here, when the presenter is created, rather than later
        // inside the presenter.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventDetailContract.View> create(EventDetailPresenterModule module) {
        return new EventDetailPresenterModule_ProvideFeedBackContractViewFactory(module);
    }

    /**
     * Proxies {@link EventDetailPresenterModule#provideView()}.
     */
    public static EventDetailContract.View proxyProvideView(EventDetailPresenterModule instance) {
        // Returns the module's value as is, with no null check.
        return instance.provideView();
    }
}
