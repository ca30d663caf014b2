/*
 * Handles a login request and reads the stored accounts for the view. login clears the tip,
 * subscribes to the repository's login and registers the subscription through addSubscrebe. The
 * callback routes to the view: loginSuccess after saving, setErrorText with the server's text on a
 * refusal, or a fixed network message on an exception. getAllAccountList returns the account
 * store's cached entries.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Logs in on the server; a success keeps the auth and remembers the account, a refusal shows the
 * server's message.
 */
@FragmentScoped
public class LoginPresenter extends AppBasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Inject
    public AuthRepository mAuthRepository;
    @Inject
    public AccountBeanGreenDaoImpl mAccountBeanGreenDao;

    @Inject
    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public void login(String account, String password) {
        // Clears any tip left by the previous attempt before the new request starts.
        mRootView.setErrorText(null);
        addSubscrebe(mAuthRepository.login(account, password).subscribe(new BaseSubscribeForV2<AuthBean>() {
            @Override
            protected void onSuccess(AuthBean authBean) {
                // The auth and the account are stored before the view is told, so both are in
                // place when the screen closes.
                mAuthRepository.saveAuthBean(authBean);
                // Only the account name is kept; new AccountBean(account) is given no password.
                mAccountBeanGreenDao.insertOrReplaceByName(new AccountBean(account));
                mRootView.loginSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                // The base handling runs first. A null message passes through to setErrorText,
                // which then hides the tip instead of showing an error.
                super.onFailure(message, code);
                mRootView.setErrorText(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                // Any throwable, not only a network fault, shows this same text.
                mRootView.setErrorText(mApplication.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public List<AccountBean> getAllAccountList() {
        return mAccountBeanGreenDao.getMultiDataFromCache();
    }
}
