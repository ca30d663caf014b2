/*
 * Dagger component interface for the home page fragment. AppComponent is its dependency,
 * MainAppPresenterModule supplies the view, and it injects MainAppFragment.
 */
package com.evratix.thinksnsplus.modules.home.mainapp;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MainAppPresenterModule.class)
public interface MainAppComponent extends InjectComponent<MainAppFragment> {
}
