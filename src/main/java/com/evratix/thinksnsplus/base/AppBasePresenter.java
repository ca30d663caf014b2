/*
 * Gives every presenter of the app lazily built user stores, the currency name and a login gate.
 * handleTouristControl asks isLogin, which checks whether AppApplication holds an auth bean. When
 * no one is logged in, it opens the login screen and returns true so the caller can stop what it
 * was doing.
 */
package com.evratix.thinksnsplus.base;

import android.content.Intent;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.login.LoginActivity;

/**
 * The app's presenter: the common repository, the logged-in user's store and repository, and the
 * tourist check.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> implements IBaseTouristPresenter {
    public static final String TAG = "AppBasePresenter";

    /**
     * Set from outside by AppBasePresenter_MembersInjector, not by the constructor, so it is null
     * until that injection has run.
     */
    protected BaseDynamicRepository mRepository;
    private UserInfoRepository mUserInfoRepository;
    private UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    public UserInfoRepository getUserInfoRepository() {
        // Built on the first call from the app graph's ServiceManager and reused after that.
        if (mUserInfoRepository == null) {
            mUserInfoRepository = new UserInfoRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        }
        return mUserInfoRepository;
    }

    public UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDao() {
        if (mUserInfoBeanGreenDao == null) {
            // Needs mApplication from BasePresenter. The store is built once and reused.
            mUserInfoBeanGreenDao = new UserInfoBeanGreenDaoImpl(mApplication);
        }
        return mUserInfoBeanGreenDao;
    }

    public String getGoldName() {
        return SystemRepository.getGoldName(mApplication);
    }

    @Override
    public boolean isLogin() {
        return AppApplication.getAuthBean() != null;
    }

    @Override
    public boolean handleTouristControl() {
        // A logged-in user passes, and false tells the caller to go on with the action.
        if (isLogin()) {
            return false;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        Intent intent = new Intent(mApplication, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
        return true;
    }
}
