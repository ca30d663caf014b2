/*
 * Supplies the graph's application and its single ServiceManager. Its Retrofit sends every request
 * through an interceptor that asks for JSON and adds an Authorization header when AppApplication
 * holds a token. The QAClient is taken from that ServiceManager.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * The application and the HTTP clients, pointed at the root URL of ApiConfig; each request carries
 * the logged-in user's token.
 */
@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    ServiceManager provideServiceManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The auth bean is read on each request, not when the client is built, so a
                    // log in or log out takes effect on the next call without rebuilding Retrofit.
                    Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                    AuthBean authBean = AppApplication.getAuthBean();
                    if (authBean != null && authBean.getToken() != null) {
                        // With the default token type the header reads "Bearer " followed by the
                        // token. When there is no bean or no token, the request goes out without
                        // this header.
                        request.header("Authorization", authBean.getToken_type() + " " + authBean.getToken());
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new ServiceManager(new Retrofit.Builder()
                .baseUrl(ApiConfig.APP_DOMAIN)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build());
    }

    /**
     * Not scoped: each request calls getQAClient again on the one ServiceManager.
     */
    @Provides
    QAClient provideQAClient(ServiceManager serviceManager) {
        return serviceManager.getQAClient();
    }
}
