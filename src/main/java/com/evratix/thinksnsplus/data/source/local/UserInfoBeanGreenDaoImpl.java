/*
 * Keeps UserInfoBean objects on the device as Gson JSON in the private preferences file
 * user_info_bean, one entry per user keyed by the string form of user_id. Both lookups end in the
 * String version.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Local store of users, kept on the device by user id.
 */
public class UserInfoBeanGreenDaoImpl {
    private final SharedPreferences mStore;
    private final Gson mGson = new Gson();

    @Inject
    public UserInfoBeanGreenDaoImpl(Application application) {
        mStore = application.getSharedPreferences("user_info_bean", Context.MODE_PRIVATE);
    }

    public void insertOrReplace(UserInfoBean userInfoBean) {
        // apply() writes to disk asynchronously. Saving again with the same id overwrites the
        // earlier entry.
        mStore.edit().putString(String.valueOf(userInfoBean.user_id), mGson.toJson(userInfoBean)).apply();
    }

    public UserInfoBean getSingleDataFromCache(String userId) {
        String json = mStore.getString(userId, null);
        // A missing key gives null rather than an exception.
        return json == null ? null : mGson.fromJson(json, UserInfoBean.class);
    }

    public UserInfoBean getSingleDataFromCache(Long userId) {
        // String.valueOf on a null Long yields the key "null".
        return getSingleDataFromCache(String.valueOf(userId));
    }
}
