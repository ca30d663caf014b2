package com.evratix.thinksnsplus.data.source.remote;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit clients of the server's API parts.
 */
public class ServiceManager {
    private final QAClient mQAClient;

    public ServiceManager(Retrofit retrofit) {
        mQAClient = retrofit.create(QAClient.class);
    }

    public QAClient getQAClient() {
        return mQAClient;
    }
}
