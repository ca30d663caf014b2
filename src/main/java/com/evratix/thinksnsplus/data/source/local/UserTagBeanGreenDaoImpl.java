package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Local store of the UserTagBeans, kept on the device by the id of the user they describe.
 */
public class UserTagBeanGreenDaoImpl {
    private final SharedPreferences mStore;
    private final Gson mGson = new Gson();

    @Inject
    public UserTagBeanGreenDaoImpl(Application application) {
        mStore = application.getSharedPreferences("user_tag_bean", Context.MODE_PRIVATE);
    }

    public List<UserTagBean> getUserTags(long userId) {
        return new ArrayList<>(Arrays.asList(mGson.fromJson(mStore.getString(String.valueOf(userId), "[]"), UserTagBean[].class)));
    }

    /**
     * Replaces the user's tags.
     */
    public void saveUserTags(long userId, List<UserTagBean> tags) {
        mStore.edit().putString(String.valueOf(userId), mGson.toJson(tags)).apply();
    }
}
