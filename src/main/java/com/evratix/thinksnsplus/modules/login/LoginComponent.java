package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * The login screen's graph: the Application and ServiceManager come from AppComponent, the view
 * from the module.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = LoginPresenterModule.class)
public interface LoginComponent extends InjectComponent<LoginActivity> {
}
