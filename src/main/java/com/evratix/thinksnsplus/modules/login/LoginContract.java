package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AccountBean;

import java.util.List;

public interface LoginContract {
    interface View extends IBaseView<Presenter> {
        /**
         * Shows the error in the tip; null hides the tip.
         */
        void setErrorText(String error);

        void loginSuccess();
    }

    interface Presenter extends IBasePresenter {
        void login(String account, String password);

        /**
         * The accounts that logged in on this device, the last one first.
         */
        List<AccountBean> getAllAccountList();
    }
}
