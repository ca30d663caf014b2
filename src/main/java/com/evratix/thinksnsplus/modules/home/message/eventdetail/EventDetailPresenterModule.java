/*
 * Supplies the view given at construction as the EventDetailContract.View binding; provideView
 * returns whatever was stored, including null.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class EventDetailPresenterModule {

    public EventDetailContract.View view;

    public EventDetailPresenterModule(EventDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public EventDetailContract.View provideView() {
        return view;
    }
}
