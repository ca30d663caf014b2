/*
 * Builds the object graph for the login screen once, in the constructor, and injects LoginActivity
 * from it. The Builder must be given both an AppComponent and a LoginPresenterModule before build.
 * initialize then chains providers: the Application and ServiceManager come from the AppComponent,
 * and each local store is built from the Application. The AuthRepository gets its stores through
 * field injection and its ServiceManager through its factory. The presenter gets the view from the
 * module, plus the repositories and the account store. Only inject pulls objects through this
 * chain.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the login screen: the presenter gets the AuthRepository, with the stores it clears, and the
 * account store.
 */
@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Each field holds a provider assigned in initialize; none is wrapped in a cache here, so
     * whether get() reuses an object depends on the factory itself.
     */
    public Provider<Application> applicationProvider;
    public Provider<ServiceManager> getServiceManagerProvider;
    public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;
    public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;
    public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;
    public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;
    public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;
    public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider;
    public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;
    public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;
    public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;
    public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;
    public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;
    public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;
    public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;
    public Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider;
    /**
     * Fills an AuthRepository's fields after construction; it is handed to AuthRepository_Factory
     * below rather than called directly.
     */
    public MembersInjector<AuthRepository> authRepositoryMembersInjector;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    /**
     * Fills a LoginPresenter's fields; LoginPresenter_Factory applies it to each presenter it
     * constructs.
     */
    public MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    public Provider<LoginContract.View> provideLoginContractViewProvider;
    public Provider<LoginPresenter> loginPresenterProvider;
    /**
     * The only member inject uses; every other field exists to feed this one.
     */
    public MembersInjector<LoginActivity> loginActivityMembersInjector;

    /**
     * Private, so a graph can only come from Builder.build, which has already checked both
     * dependencies.
     */
    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is assigned before any provider that takes it as an argument,
     * because the factories keep the reference passed in. A provider used before its assignment
     * would be passed as null.
     */
    private void initialize(final Builder builder) {

        // Asks the AppComponent for the Application on each get() rather than once, and throws
        // NullPointerException with this message if the component returns null.
        this.applicationProvider = new Factory<Application>() {
            // Read from the Builder when the provider is made, so setting a different AppComponent
            // on the Builder afterwards does not reach this provider.
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Same pattern for the ServiceManager: it comes from the AppComponent on each get(), so
        // this graph builds no network layer of its own.
        this.getServiceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Every local store below is built from the Application alone; MembersInjectors.noOp()
        // sets nothing after construction.
        this.userInfoBeanGreenDaoImplProvider =
                UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.dynamicDetailBeanGreenDaoImplProvider =
                DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.topDynamicBeanGreenDaoImplProvider =
                TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.dynamicToolBeanGreenDaoImplProvider =
                DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.dynamicCommentBeanGreenDaoImplProvider =
                DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.hotExcluedIdGreenDaoImplProvider =
                HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.feedTypeGreenDaoImplProvider =
                FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.digedBeanGreenDaoImplProvider =
                DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.commentedBeanGreenDaoImplProvider =
                CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.systemConversationBeanGreenDaoImplProvider =
                SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.rechargeSuccessBeanGreenDaoImplProvider =
                RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.circleListBeanGreenDaoImplProvider =
                CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        this.userTagBeanGreenDaoImplProvider =
                UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // The account store is the one store not passed to AuthRepository; only the presenter
        // receives it, to remember the name of an account that logs in.
        this.accountBeanGreenDaoImplProvider =
                AccountBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // The Application and the thirteen stores listed here are set on AuthRepository by field
        // injection.
        this.authRepositoryMembersInjector =
                AuthRepository_MembersInjector.create(
                        applicationProvider,
                        userInfoBeanGreenDaoImplProvider,
                        dynamicDetailBeanGreenDaoImplProvider,
                        topDynamicBeanGreenDaoImplProvider,
                        dynamicToolBeanGreenDaoImplProvider,
                        dynamicCommentBeanGreenDaoImplProvider,
                        hotExcluedIdGreenDaoImplProvider,
                        feedTypeGreenDaoImplProvider,
                        digedBeanGreenDaoImplProvider,
                        commentedBeanGreenDaoImplProvider,
                        systemConversationBeanGreenDaoImplProvider,
                        rechargeSuccessBeanGreenDaoImplProvider,
                        circleListBeanGreenDaoImplProvider,
                        userTagBeanGreenDaoImplProvider);

        // The repository's factory receives the members injector above and the ServiceManager
        // provider, and nothing else.
        this.authRepositoryProvider =
                AuthRepository_Factory.create(authRepositoryMembersInjector, getServiceManagerProvider);

        // Needs only the ServiceManager; it reaches the presenter through the AppBasePresenter
        // field set in LoginPresenter_MembersInjector.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(getServiceManagerProvider);

        // The presenter's injector covers the base Application, the base dynamic repository, the
        // AuthRepository and the account store.
        this.loginPresenterMembersInjector =
                LoginPresenter_MembersInjector.create(
                        applicationProvider, baseDynamicRepositoryProvider, authRepositoryProvider, accountBeanGreenDaoImplProvider);

        // The view comes from the module held by the Builder; LoginActivity fills that module with
        // its container fragment.
        this.provideLoginContractViewProvider =
                LoginPresenterModule_ProvideLoginContractViewFactory.create(builder.loginPresenterModule);

        // Each get() constructs a new LoginPresenter around that view and then injects its fields.
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(loginPresenterMembersInjector, provideLoginContractViewProvider);

        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
        // Runs the whole chain, so the presenter and its repositories are created at this call,
        // not when the component is built.
        loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two dependencies. The setters reject null at once and build rejects a missing
     * one, so initialize reads both fields without further checks.
     */
    public static final class Builder {
        public LoginPresenterModule loginPresenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        public LoginComponent build() {
            // Example: if loginPresenterModule(...) was never called, build throws
            // IllegalStateException with the text
            // "com.evratix.thinksnsplus.modules.login.LoginPresenterModule must be set".
            if (loginPresenterModule == null) {
                throw new IllegalStateException(LoginPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Wires the graph but injects nothing until inject is called.
            return new DaggerLoginComponent(this);
        }

        public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {
            // checkNotNull throws NullPointerException here, so a null module fails at the setter
            // rather than later at build.
            this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
