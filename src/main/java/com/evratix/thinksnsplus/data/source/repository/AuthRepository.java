/*
 * Logs a user in through the login client and keeps the resulting auth on the device. The
 * constructor takes only the login client; the application and the stores are filled afterwards by
 * field injection. saveAuthBean needs mApplication and mUserInfoBeanGreenDao, so injection must
 * finish before it runs. login runs its request on the IO scheduler and answers on the main
 * thread. Saving is a separate step the caller takes with the answer.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.LoginClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logged-in user's auth: log in on the server and keep the auth on the device; and the local
 * stores it clears.
 */
public class AuthRepository {
    /**
     * These fields are set by AuthRepository_MembersInjector after the constructor returns, so
     * they are null inside the constructor.
     */
    @Inject
    Application mApplication;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    @Inject
    TopDynamicBeanGreenDaoImpl mTopDynamicBeanGreenDao;
    @Inject
    DynamicToolBeanGreenDaoImpl mDynamicToolBeanGreenDao;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    HotExcluedIdGreenDaoImpl mHotExcluedIdGreenDao;
    @Inject
    FeedTypeGreenDaoImpl mFeedTypeGreenDao;
    @Inject
    DigedBeanGreenDaoImpl mDigedBeanGreenDao;
    @Inject
    CommentedBeanGreenDaoImpl mCommentedBeanGreenDao;
    @Inject
    SystemConversationBeanGreenDaoImpl mSystemConversationBeanGreenDao;
    @Inject
    RechargeSuccessBeanGreenDaoImpl mRechargeSuccessBeanGreenDao;
    @Inject
    CircleListBeanGreenDaoImpl mCircleListBeanGreenDao;
    @Inject
    UserTagBeanGreenDaoImpl mUserTagBeanGreenDao;

    /**
     * Fixed at construction from ServiceManager and used by login for every request.
     */
    private final LoginClient mLoginClient;

    @Inject
    public AuthRepository(ServiceManager serviceManager) {
        mLoginClient = serviceManager.getLoginClient();
    }

    /**
     * The account is a user name or a phone number.
     */
    public Observable<AuthBean> login(String account, String password) {
        // Account and password go to the server exactly as passed. A failed login reaches the
        // subscriber as an error on the main thread.
        return mLoginClient.login(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps the auth where AppApplication.getAuthBean() reads it, and its user in the user store.
     */
    public void saveAuthBean(AuthBean authBean) {
        // The whole auth is serialised to JSON with a new Gson and stored under SP_AUTH_BEAN. This
        // runs before the user store write, so if that write throws, the preference is already
        // saved.
        SharePreferenceUtils.saveString(mApplication, AppApplication.SP_AUTH_BEAN, new Gson().toJson(authBean));
        // insertOrReplace keeps one row per user, so logging in again as the same user updates
        // that row instead of adding another.
        mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
    }
}
