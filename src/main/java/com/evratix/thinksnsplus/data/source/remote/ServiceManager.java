/*
 * Builds one proxy for each of eight Retrofit API interfaces from a single Retrofit instance when
 * constructed, then hands out those same objects through its getters. All clients therefore share
 * that instance's base URL, HTTP client and converters.
 */
package com.evratix.thinksnsplus.data.source.remote;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit clients of the server's API parts.
 */
public class ServiceManager {
    /**
     * Final fields, set once in the constructor.
     */
    private final QAClient mQAClient;
    private final ActivitiesClient mActivitiesClient;
    private final UserInfoClient mUserInfoClient;
    private final HomeClient mHomeClient;
    private final LoginClient mLoginClient;
    private final ShopClient mShopClient;
    private final CommonClient mCommonClient;
    private final SchoolClient mSchoolClient;

    /**
     * Creation is eager: every client exists once the constructor returns, and the getters below
     * only read the final fields.
     */
    public ServiceManager(Retrofit retrofit) {
        mQAClient = retrofit.create(QAClient.class);
        mActivitiesClient = retrofit.create(ActivitiesClient.class);
        mUserInfoClient = retrofit.create(UserInfoClient.class);
        mHomeClient = retrofit.create(HomeClient.class);
        mLoginClient = retrofit.create(LoginClient.class);
        mShopClient = retrofit.create(ShopClient.class);
        mCommonClient = retrofit.create(CommonClient.class);
        mSchoolClient = retrofit.create(SchoolClient.class);
    }

    /**
     * Returns the instance made in the constructor.
     */
    public ActivitiesClient getActivitiesClient() {
        return mActivitiesClient;
    }

    public HomeClient getHomeClient() {
        return mHomeClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public LoginClient getLoginClient() {
        return mLoginClient;
    }

    public SchoolClient getSchoolClient() {
        return mSchoolClient;
    }

    public QAClient getQAClient() {
        return mQAClient;
    }

    public ShopClient getShopClient() {
        return mShopClient;
    }

    /**
     * Returns the same proxy on each call.
     */
    public CommonClient getCommonClient() {
        return mCommonClient;
    }
}
