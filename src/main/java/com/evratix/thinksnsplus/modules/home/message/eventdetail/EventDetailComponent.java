/*
 * Declares the event-detail component. It is fragment-scoped, draws the Application and
 * ServiceManager from AppComponent, and gets the view binding from EventDetailPresenterModule; its
 * inject method is inherited from InjectComponent.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = EventDetailPresenterModule.class)
public interface EventDetailComponent extends InjectComponent<EventDetailActivity> {
}
