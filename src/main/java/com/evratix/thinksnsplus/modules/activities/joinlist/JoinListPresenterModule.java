/*
 * Holds the view passed in by JoinListFragment and returns it as the JoinListContract.View binding
 * for the presenter.
 */
package com.evratix.thinksnsplus.modules.activities.joinlist;

import dagger.Module;
import dagger.Provides;

@Module
public class JoinListPresenterModule {
    public JoinListContract.View view;

    public JoinListPresenterModule(JoinListContract.View view) {
        this.view = view;
    }

    @Provides
    public JoinListContract.View provideView() {
        return view;
    }
}
