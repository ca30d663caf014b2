package com.evratix.thinksnsplus.data.source.remote;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit clients of the server's API parts.
 */
public class ServiceManager {
    private final QAClient mQAClient;
    private final ActivitiesClient mActivitiesClient;
    private final UserInfoClient mUserInfoClient;
    private final HomeClient mHomeClient;

    public ServiceManager(Retrofit retrofit) {
        mQAClient = retrofit.create(QAClient.class);
        mActivitiesClient = retrofit.create(ActivitiesClient.class);
        mUserInfoClient = retrofit.create(UserInfoClient.class);
        mHomeClient = retrofit.create(HomeClient.class);
    }

    public ActivitiesClient getActivitiesClient() {
        return mActivitiesClient;
    }

    public HomeClient getHomeClient() {
        return mHomeClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public QAClient getQAClient() {
        return mQAClient;
    }
}
