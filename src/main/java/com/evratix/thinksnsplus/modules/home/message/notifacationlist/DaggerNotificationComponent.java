/*
 * Builds and holds the dependency graph for the notification list screen, then injects an activity
 * from it. A Builder must be given a NotificationPresenterModule and an AppComponent before
 * build() will construct the component. initialize() then assigns providers in dependency order:
 * application and service manager first, then DAO factories, then repositories, then the
 * presenter, and last the activity injector. inject() hands a NotificationActivity to that
 * injector, which draws its presenter from a provider wrapped in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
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
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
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
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider and injector field below is assigned exactly once, inside initialize(), and stays
 * null until the private constructor has run.
 */
@SuppressWarnings("unchecked")
public final class DaggerNotificationComponent implements NotificationComponent {
    /**
     * Shared by two consumers: the AuthRepository members injector and the MessageRepository
     * members injector both read this same DAO provider.
     */
    public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

    /**
     * Built from the AuthRepository injector plus the service manager. It is not wrapped in
     * DoubleCheck, unlike notificationPresenterProvider.
     */
    public Provider<AuthRepository> authRepositoryProvider;

    /**
     * Fills the presenter's repository fields and its base-class members after
     * NotificationPresenter_Factory constructs the presenter.
     */
    public MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * Wrapped in DoubleCheck, so all reads through this provider within one component share the
     * first presenter it creates.
     */
    public Provider<NotificationPresenter> notificationPresenterProvider;

    /**
     * Supplies the presenter's constructor argument, the view, from the module passed to the
     * Builder.
     */
    public Provider<NotificationContract.View> provideNotificationContractViewProvider;

    public Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider;

    public MembersInjector<NotificationActivity> notificationActivityMembersInjector;

    /**
     * Anonymous Factory that forwards to the AppComponent each time get() is called; almost every
     * DAO and repository here depends on it.
     */
    public Provider<Application> getApplicationProvider;
    public Provider<MessageRepository> messageRepositoryProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;
    public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider;
    public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;
    public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;
    public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider;
    public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;
    public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider;
    public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider;
    public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider;
    public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider;
    public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider;
    public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider;
    public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    /**
     * Forwards to AppComponent.serviceManager(); every repository factory in this component takes
     * it as an argument.
     */
    public Provider<ServiceManager> getServiceManagerProvider;
    public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider;
    public MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    public Provider<SystemRepository> systemRepositoryProvider;
    public MembersInjector<MessageRepository> messageRepositoryMembersInjector;
    public MembersInjector<AuthRepository> authRepositoryMembersInjector;


    /**
     * Reachable only through Builder.build(), which has already rejected a missing module or
     * AppComponent, so initialize() can read both without null checks.
     */
    private DaggerNotificationComponent(Builder builder) {

        initialize(builder);
    }


    /**
     * Returns an empty Builder; both notificationPresenterModule(...) and appComponent(...) must
     * be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order matters here, because each create(...) call receives the provider fields
     * assigned above it. Moving a line above one of its inputs would pass null into that factory.
     */
    private void initialize(final Builder builder) {

        ///全局

        this.getApplicationProvider = new Factory<Application>() {
            // The AppComponent is captured when initialize() runs, so get() always asks the same
            // parent component.
            public final AppComponent appComponent = builder.appComponent;

            // Delegates on every call. A null from the parent component makes checkNotNull throw a
            // NullPointerException carrying the message shown.
            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.getServiceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            // Same pattern as the application provider: a null service manager fails immediately
            // with a NullPointerException.
            @Override
            public ServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Needs only the service manager. AppBasePresenter's injector later consumes it for the
        // presenter.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(getServiceManagerProvider);
        // Each DAO factory in this block receives a no-op members injector and the application
        // provider, so its DAOs get nothing beyond what their constructors take.
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors
                .noOp(), getApplicationProvider);

        this.dynamicDetailBeanGreenDaoProvider = DynamicDetailBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.topDynamicBeanGreenDaoProvider = TopDynamicBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.dynamicToolBeanGreenDaoProvider = DynamicToolBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);


        this.hotExcluedIdGreenDaoProvider = HotExcluedIdGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.feedTypeGreenDaoProvider = FeedTypeGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.digedBeanGreenDaoProvider = DigedBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.commentedBeanGreenDaoProvider = CommentedBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDaoImpl_Factory
                .create(MembersInjectors
                        .noOp(), getApplicationProvider);

        this.rechargeSuccessBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.circleListBeanGreenDaoProvider = CircleListBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);

        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoImpl_Factory
                .create(MembersInjectors
                        .noOp(), getApplicationProvider);

        // Receives the application provider plus thirteen DAO providers: user info, the six
        // dynamic-related ones, diged, commented, system conversation, recharge success, circle
        // list and user tag. All thirteen must already be assigned above.
        this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create
                (getApplicationProvider, userInfoBeanGreenDaoProvider,
                        dynamicDetailBeanGreenDaoProvider,
                        topDynamicBeanGreenDaoProvider,
                        dynamicToolBeanGreenDaoProvider,
                        dynamicCommentBeanGreenDaoProvider,
                        hotExcluedIdGreenDaoProvider,
                        feedTypeGreenDaoProvider,
                        digedBeanGreenDaoProvider,
                        commentedBeanGreenDaoProvider,
                        systemConversationBeanGreenDaoProvider,
                        rechargeSuccessBeanGreenDaoProvider,
                        circleListBeanGreenDaoProvider,
                        userTagBeanGreenDaoProvider);

        // Combines the members injector from the previous statement with the service manager, so
        // it has to follow that assignment.
        this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector,
                getServiceManagerProvider);

        // Depends on authRepositoryProvider, which is why it follows the AuthRepository lines.
        this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create
                (authRepositoryProvider, getServiceManagerProvider);

        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create
                (userInfoRepositoryMembersInjector,
                        getServiceManagerProvider);

        this.allAdvertListBeanGreenDaoProvider = AllAdvertListBeanGreenDaoImpl_Factory
                .create(MembersInjectors
                        .noOp(), getApplicationProvider);

        this.realAdvertListBeanGreenDaoProvider = RealAdvertListBeanGreenDaoImpl_Factory.create
                (MembersInjectors.noOp(), getApplicationProvider);
        // Needs both advert DAO providers assigned just above.
        this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create
                (allAdvertListBeanGreenDaoProvider, realAdvertListBeanGreenDaoProvider);

        // Unlike most repositories here, SystemRepository's factory takes the application provider
        // as well as the service manager.
        this.systemRepositoryProvider = SystemRepository_Factory.create(systemRepositoryMembersInjector,
                getServiceManagerProvider, getApplicationProvider);

        // Needs userInfoRepositoryProvider and systemRepositoryProvider, so it can only come after
        // both repository chains are built.
        this.messageRepositoryMembersInjector = MessageRepository_MembersInjector.create
                (getApplicationProvider,
                        userInfoRepositoryProvider, userInfoBeanGreenDaoProvider,
                        systemRepositoryProvider);

        this.messageRepositoryProvider = MessageRepository_Factory.create(messageRepositoryMembersInjector,
                getServiceManagerProvider);
        // Has no members injector and depends only on the service manager.
        this.notificationRepositoryProvider = NotificationRepository_Factory.create(getServiceManagerProvider);


        // Takes five providers in the order NotificationPresenter_MembersInjector.create expects:
        // application, base dynamic repository, message, user info, notification.
        this.notificationPresenterMembersInjector =
                NotificationPresenter_MembersInjector.create
                        (getApplicationProvider, baseDynamicRepositoryProvider, messageRepositoryProvider, userInfoRepositoryProvider, notificationRepositoryProvider);

        // Reads the module the Builder validated, so the view comes from whatever the caller put
        // in NotificationPresenterModule.
        this.provideNotificationContractViewProvider = NotificationPresenterModule_ProvideNotificationContractViewFactory
                .create(builder
                        .notificationPresenterModule);

        // DoubleCheck caches the first presenter this provider creates. Repeated get() calls on
        // this component therefore return that one instance, already injected with its fields.
        this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenter_Factory.create
                (notificationPresenterMembersInjector,
                        this.provideNotificationContractViewProvider));

        // Last in the chain because it consumes the scoped presenter provider.
        this.notificationActivityMembersInjector = NotificationActivity_MembersInjector
                .create(notificationPresenterProvider);

    }

    /**
     * Fills the activity's injected members through the injector built in initialize(); no other
     * graph work happens here.
     */
    @Override
    public void inject(NotificationActivity notificationActivity) {

        notificationActivityMembersInjector.injectMembers(notificationActivity);
    }

    /**
     * Collects the two required inputs. Its setters reject null at once, and build() rejects
     * anything still unset.
     */
    public static final class Builder {
        public NotificationPresenterModule notificationPresenterModule;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent. For example, a Builder given only an
         * AppComponent throws IllegalStateException naming NotificationPresenterModule.
         */
        public NotificationComponent build() {
            if (notificationPresenterModule == null) {
                throw new IllegalStateException(NotificationPresenterModule.class.getCanonicalName
                        () + " must be " +
                        "set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be" +
                        " set");
            }
            return new DaggerNotificationComponent(this);
        }

        /**
         * A null argument throws NullPointerException at this call, not later at build().
         */
        public Builder notificationPresenterModule(NotificationPresenterModule
                                                           notificationPresenterModule) {
            this.notificationPresenterModule = Preconditions.checkNotNull(notificationPresenterModule);
            return this;
        }

        /**
         * Same rule as the module setter: null is rejected here, and the Builder is returned so
         * the calls can be chained.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
