package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.commonconfig.CommonConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.google.gson.Gson;

/**
 * Builds the app graph and starts the common config with the server's root URL. The logged-in
 * user's auth bean is kept on the device under SP_AUTH_BEAN.
 */
public class AppApplication extends Application {
    public static final String SP_AUTH_BEAN = "auth_bean";

    private static AppApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        AppComponentHolder.setAppComponent(DaggerAppComponent.builder().appModule(new AppModule(this)).build());
        CommonConfig.init(this, false, ApiConfig.APP_DOMAIN);
    }

    public static AppApplication getContext() {
        return sApplication;
    }

    /**
     * The logged-in user's auth, or null for a tourist.
     */
    public static AuthBean getAuthBean() {
        String json = SharePreferenceUtils.getString(sApplication, SP_AUTH_BEAN);
        return json == null ? null : new Gson().fromJson(json, AuthBean.class);
    }

    public static AuthBean getmCurrentLoginAuth() {
        return getAuthBean();
    }

    /**
     * The logged-in user's id, 0 for a tourist.
     */
    public static long getMyUserId() {
        AuthBean authBean = getAuthBean();
        return authBean == null ? 0 : authBean.getUser_id();
    }

    public static class AppComponentHolder {
        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }

        public static void setAppComponent(AppComponent appComponent) {
            sAppComponent = appComponent;
        }
    }
}
