/*
 * Builds the app graph once from a Builder that holds an AppModule. initialize wraps the
 * application and ServiceManager providers in DoubleCheck, so each is made on its first get and
 * shared after that. The QAClient provider asks the module again on every get and passes it the
 * shared ServiceManager. build refuses to run without a module.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the app graph from an AppModule; the application and the ServiceManager are single.
 */
public final class DaggerAppComponent implements AppComponent {
    public Provider<Application> provideApplicationProvider;

    public Provider<ServiceManager> provideServiceManagerProvider;

    public Provider<QAClient> provideQAClientProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // DoubleCheck caches the first value, so provideApplication and provideServiceManager each
        // run at most once per component.
        this.provideApplicationProvider = DoubleCheck.provider(() -> builder.appModule.provideApplication());

        this.provideServiceManagerProvider = DoubleCheck.provider(() -> builder.appModule.provideServiceManager());

        // Not cached: each qaclient() call runs provideQAClient again, passing the one
        // ServiceManager.
        this.provideQAClientProvider = () -> builder.appModule.provideQAClient(provideServiceManagerProvider.get());
    }

    @Override
    public Application Application() {
        return provideApplicationProvider.get();
    }

    @Override
    public ServiceManager serviceManager() {
        return provideServiceManagerProvider.get();
    }

    @Override
    public QAClient qaclient() {
        return provideQAClientProvider.get();
    }

    /**
     * Sets nothing on the application.
     */
    @Override
    public void inject(AppApplication appApplication) {
    }

    public static final class Builder {
        public AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // A missing module fails here at build time, not later at the first get.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
