package com.evratix.thinksnsplus.data.source.remote;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit clients of the server's API parts.
 */
public class ServiceManager {
    private final QAClient mQAClient;
    private final ActivitiesClient mActivitiesClient;
    private final UserInfoClient mUserInfoClient;
    private final SchoolClient mSchoolClient;

    public ServiceManager(Retrofit retrofit) {
        mQAClient = retrofit.create(QAClient.class);
        mActivitiesClient = retrofit.create(ActivitiesClient.class);
        mUserInfoClient = retrofit.create(UserInfoClient.class);
        mSchoolClient = retrofit.create(SchoolClient.class);
    }

    public ActivitiesClient getActivitiesClient() {
        return mActivitiesClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public SchoolClient getSchoolClient() {
        return mSchoolClient;
    }

    public QAClient getQAClient() {
        return mQAClient;
    }
}
