package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.support.v4.app.Fragment;

/**
 * The circle ranking list; here only its load listener, which ranking pages report to.
 */
public abstract class CircleRankListFragment extends Fragment {

    /**
     * Told how a ranking page's load ended.
     */
    public interface onDataLoadedListener {
        void onDataLoaded();

        void onDataLoadedFail(String message, int code);

        void onDataLoadedException(Throwable throwable);
    }
}
