package com.evratix.common.mvp.i;

/**
 * A presenter; it drops its pending work when its view goes.
 */
public interface IBasePresenter {
    void onDestroy();
}
