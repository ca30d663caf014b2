/*
 * Builds the object graph for the edit user info screen and injects the screen's presenter. The
 * Builder collects the AppComponent and the UserInfoPresenterModule, and build() checks that both
 * are there. The constructor then wires the providers in initialize(): the Application and
 * ServiceManager are read from AppComponent, and the two repositories and the tag store are built
 * on them. These feed the presenter's member injector, and the presenter factory takes its view
 * from the module. inject() runs the activity injector, which asks the presenter factory for a
 * presenter.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the edit user info screen: the presenter gets the upload repository and the tag store.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserInfoComponent implements UserInfoComponent {
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> getServiceManagerProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<UpLoadRepository> upLoadRepositoryProvider;
    public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;
    public MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;
    public Provider<UserInfoContract.View> provideUserInfoContractViewProvider;
    public Provider<UserInfoPresenter> userInfoPresenterProvider;
    public MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

    private DaggerUserInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is made from ones assigned above it, so moving a line
     * upward would hand a still-null provider to a factory.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider = new Factory<Application>() {
            // The AppComponent is read from the builder once, when this provider is made. Its
            // component method is called on every get(), and a null result becomes a
            // NullPointerException.
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.getServiceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Both repositories share the same ServiceManager provider.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(getServiceManagerProvider);

        this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(getServiceManagerProvider);

        // With noOp, no member injection runs on the tag store; only the Application provider is
        // passed on for it.
        this.userTagBeanGreenDaoImplProvider =
                UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.userInfoPresenterMembersInjector =
                UserInfoPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, upLoadRepositoryProvider, userTagBeanGreenDaoImplProvider);

        // The view comes from the module passed to the builder, so each component talks to the
        // view its caller handed in.
        this.provideUserInfoContractViewProvider =
                UserInfoPresenterModule_ProvideUserInfoContractViewFactory.create(builder.userInfoPresenterModule);

        this.userInfoPresenterProvider =
                UserInfoPresenter_Factory.create(userInfoPresenterMembersInjector, provideUserInfoContractViewProvider);

        this.userInfoActivityMembersInjector = UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);
    }

    @Override
    public void inject(UserInfoActivity activity) {
        userInfoActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public UserInfoPresenterModule userInfoPresenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        public UserInfoComponent build() {
            // Both parts are required. A missing one fails here with an IllegalStateException
            // naming its class, before any provider is made.
            if (userInfoPresenterModule == null) {
                throw new IllegalStateException(UserInfoPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

        public Builder userInfoPresenterModule(UserInfoPresenterModule userInfoPresenterModule) {
            // A null argument is refused at once by checkNotNull, so build() only has to catch
            // parts that were never set.
            this.userInfoPresenterModule = Preconditions.checkNotNull(userInfoPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
