package com.evratix.thinksnsplus.modules.rank.user;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the page fragment in as the view for the presenter's constructor.
 */
@Module
public class UserRankListPresenterModule {

    public UserRankListContract.View view;

    public UserRankListPresenterModule(UserRankListContract.View view) {
        this.view = view;
    }

    @Provides
    public UserRankListContract.View provideView() {
        return view;
    }
}
