package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * A presenter of a screen a tourist (not logged in) may reach.
 */
public interface IBaseTouristPresenter extends IBasePresenter {
    boolean isLogin();

    /**
     * @return true when the user is a tourist and was sent to log in
     */
    boolean handleTouristControl();
}
