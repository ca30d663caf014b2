package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AllAdvertListBean;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Local store of the advert spaces and their adverts, kept on the device by space.
 */
public class AllAdvertListBeanGreenDaoImpl {
    /** The space of the home page's top banner. */
    public static final String SPACE_DYNAMIC_BANNER = "app:index:top";
    /** The space of the shop's top advert. */
    public static final String SPACE_SHOP_TOP = "app:shop:top";

    private final SharedPreferences mStore;
    private final Gson mGson = new Gson();

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application application) {
        mStore = application.getSharedPreferences("all_advert_list_bean", Context.MODE_PRIVATE);
    }

    public void insertOrReplace(AllAdvertListBean advertSpace) {
        mStore.edit().putString(advertSpace.space, mGson.toJson(advertSpace)).apply();
    }

    /** The home banner's space, or null while none is kept. */
    public AllAdvertListBean getDynamicBannerAdvert() {
        String json = mStore.getString(SPACE_DYNAMIC_BANNER, null);
        return json == null ? null : mGson.fromJson(json, AllAdvertListBean.class);
    }

    /** The shop's top advert space, or null while none is kept. */
    public AllAdvertListBean getShopTopAdvert() {
        String json = mStore.getString(SPACE_SHOP_TOP, null);
        return json == null ? null : mGson.fromJson(json, AllAdvertListBean.class);
    }
}
