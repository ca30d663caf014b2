/*
 * Supplies LoginContract.View to the graph: provideView returns the object given to the
 * constructor, unchanged, on every call.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the view the activity passed in.
 */
@Module
public class LoginPresenterModule {
    public final LoginContract.View view;

    public LoginPresenterModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    public LoginContract.View provideView() {
        return view;
    }
}
