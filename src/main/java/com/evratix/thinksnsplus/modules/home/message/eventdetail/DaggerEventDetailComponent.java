/*
 * Builds the object graph that gives an EventDetailActivity its presenter. The Builder collects an
 * AppComponent and an EventDetailPresenterModule, and build() refuses to continue unless both are
 * set. The constructor then runs initialize once. initialize wires a chain of providers: the
 * Application and ServiceManager from the AppComponent feed the DAO providers, those feed the
 * repositories, the repositories feed the presenter, and the presenter feeds the activity's
 * members injector. inject(activity) runs that last injector, so every link of the chain is
 * resolved only when injection happens, not when the component is built.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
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
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEventDetailComponent implements EventDetailComponent {
    /**
     * Reads the Application from the AppComponent on each get(); every DAO factory, the
     * AuthRepository members injector and the presenter members injector share this one provider.
     */
    public Provider<Application> applicationProvider;
    /**
     * The ServiceManager source for all three repository factories and for the UserInfoRepository
     * members injector.
     */
    public Provider<ServiceManager> getServiceManagerProvider;
    /**
     * Each of these DAO providers is built from the Application provider alone and only feeds the
     * AuthRepository members injector.
     */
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
    /**
     * Sets AuthRepository's fields after construction, using the Application and the thirteen DAO
     * providers above.
     */
    public MembersInjector<AuthRepository> authRepositoryMembersInjector;
    public Provider<AuthRepository> authRepositoryProvider;
    /**
     * Takes the AuthRepository provider as a dependency, so it can only be created once
     * authRepositoryProvider is set.
     */
    public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    public Provider<UserInfoRepository> userInfoRepositoryProvider;
    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector;
    /**
     * Returns the view stored in the module, which EventDetailActivity fills with its container
     * fragment.
     */
    public Provider<EventDetailContract.View> provideFeedBackContractViewProvider;
    /**
     * Each get() builds a new presenter and then runs eventDetailPresenterMembersInjector on it.
     */
    public Provider<EventDetailPresenter> eventDetailPresenterProvider;
    public MembersInjector<EventDetailActivity> eventDetailActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked both inputs
     * that initialize reads.
     */
    private DaggerEventDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters, because each factory captures the fields assigned above it when it
     * is created. For example, creating authRepositoryProvider before
     * authRepositoryMembersInjector would hand null to AuthRepository_Factory.create.
     */
    private void initialize(final Builder builder) {

        this.applicationProvider = new Factory<Application>() {
            // Copies the builder's AppComponent at wiring time, so the factory keeps that
            // reference and does not need the builder afterwards.
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // Asks the AppComponent again on every get() instead of caching. A null
                // Application fails right here with a NullPointerException carrying this message,
                // rather than reaching the DAOs.
                return Preconditions.checkNotNull(
                        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.getServiceManagerProvider = new Factory<ServiceManager>() {
            public final AppComponent appComponent = builder.appComponent;

            @Override
            public ServiceManager get() {
                // Same pattern as the Application provider: a null ServiceManager from the
                // AppComponent throws here on the first get().
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The no-op members injector means no fields are injected into the DAO after construction;
        // the Application provider is its only input.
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

        // The last DAO provider. All thirteen must exist before the AuthRepository members
        // injector below is created.
        this.userTagBeanGreenDaoImplProvider = UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

        // Passes the Application and all thirteen DAO providers. Each one is a distinct type, so
        // mixing up the order fails to compile instead of silently binding the wrong DAO.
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

        // Pairs the ServiceManager constructor input with the members injector above, so an
        // AuthRepository receives its DAOs only after it is constructed.
        this.authRepositoryProvider =
                AuthRepository_Factory.create(authRepositoryMembersInjector, getServiceManagerProvider);

        // A UserInfoRepository's fields draw on both the AuthRepository provider and the
        // ServiceManager.
        this.userInfoRepositoryMembersInjector =
                UserInfoRepository_MembersInjector.create(authRepositoryProvider, getServiceManagerProvider);

        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, getServiceManagerProvider);

        // Needs only the ServiceManager and has no members injector.
        this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(getServiceManagerProvider);

        // Fills the presenter's Application, BaseDynamicRepository and UserInfoRepository after
        // its constructor has run.
        this.eventDetailPresenterMembersInjector =
                EventDetailPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider);

        // Reads the module from the builder, which build() has already checked for null.
        this.provideFeedBackContractViewProvider =
                EventDetailPresenterModule_ProvideFeedBackContractViewFactory.create(builder.eventDetailPresenterModule);

        // Combines the view provider for the constructor with the members injector for the fields.
        this.eventDetailPresenterProvider =
                EventDetailPresenter_Factory.create(eventDetailPresenterMembersInjector, provideFeedBackContractViewProvider);

        // The end of the chain: the activity only needs the presenter provider.
        this.eventDetailActivityMembersInjector = EventDetailActivity_MembersInjector.create(eventDetailPresenterProvider);
    }

    @Override
    public void inject(EventDetailActivity activity) {
        eventDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Holds the two required inputs. Each setter rejects null at once, and build() rejects any
     * input that was never set.
     */
    public static final class Builder {
        public EventDetailPresenterModule eventDetailPresenterModule;
        public AppComponent appComponent;

        private Builder() {
        }

        public EventDetailComponent build() {
            // A missing module throws IllegalStateException naming the module class. This check
            // runs before the AppComponent check.
            if (eventDetailPresenterModule == null) {
                throw new IllegalStateException(EventDetailPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both inputs are now non-null, so the constructor's initialize can read them
            // directly.
            return new DaggerEventDetailComponent(this);
        }

        public Builder eventDetailPresenterModule(EventDetailPresenterModule eventDetailPresenterModule) {
            this.eventDetailPresenterModule = Preconditions.checkNotNull(eventDetailPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
