/*
 * Dagger module that keeps the view passed to its constructor in a final field. The single
 * @Provides method returns that same reference, so every injection point receives the same view.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the view the activity passed in.
 */
@Module
public class UserInfoPresenterModule {
    public final UserInfoContract.View view;

    public UserInfoPresenterModule(UserInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public UserInfoContract.View provideView() {
        return view;
    }
}
