package com.evratix.common.mvp.i;

/**
 * A view: it takes its presenter and shows messages.
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackWarningMessage(String message);

    void showSnackLoadingMessage(String message);

    void dismissSnackBar();
}
