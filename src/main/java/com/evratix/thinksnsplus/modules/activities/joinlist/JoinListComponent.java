/*
 * Declares the fragment-scoped component that takes its shared bindings from AppComponent and its
 * view from JoinListPresenterModule, and injects a JoinListFragment.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = JoinListPresenterModule.class)
public interface JoinListComponent extends InjectComponent<JoinListFragment> {

}
