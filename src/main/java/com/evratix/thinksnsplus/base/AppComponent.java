/*
 * Declares the app graph built from AppModule. Callers read the application, the ServiceManager
 * and the QAClient from it, as AppBasePresenter does for the ServiceManager.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide graph that every screen's component reads from.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent extends InjectComponent<AppApplication> {
    Application Application();

    ServiceManager serviceManager();

    QAClient qaclient();
}
