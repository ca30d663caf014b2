/*
 * Fills the fourteen @Inject fields of an AuthRepository after it has been constructed. It holds
 * one provider per field, taken in a fixed order by both the constructor and create. injectMembers
 * takes one value from each provider and writes it into the matching field. AuthRepository_Factory
 * calls it right after the constructor. Adding or removing an injected field in AuthRepository
 * means changing the provider fields, both parameter lists and injectMembers together.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
    /**
     * Supplies mApplication, the context saveAuthBean passes to the preference store.
     */
    public final Provider<Application> applicationProvider;

    /**
     * Supplies mUserInfoBeanGreenDao, the store saveAuthBean writes the logged-in user into.
     */
    public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

    /**
     * The remaining providers each feed the one AuthRepository field whose type matches their type
     * argument.
     */
    public final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

    public final Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;

    public final Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;

    public final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

    public final Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider;

    public final Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;

    public final Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;

    public final Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;

    public final Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;

    public final Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;

    public final Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;

    public final Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

    /**
     * Parameters are positional, but each has a distinct type argument. Passing two in swapped
     * order fails to compile instead of filling the wrong field.
     */
    public AuthRepository_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider,
            Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider,
            Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider,
            Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider,
            Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider,
            Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider,
            Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider,
            Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider,
            Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider,
            Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider,
            Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider,
            Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider,
            Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider) {
        // Only stores the providers; no provider's get() runs until injectMembers.
        this.applicationProvider = applicationProvider;
        this.userInfoBeanGreenDaoImplProvider = userInfoBeanGreenDaoImplProvider;
        this.dynamicDetailBeanGreenDaoImplProvider = dynamicDetailBeanGreenDaoImplProvider;
        this.topDynamicBeanGreenDaoImplProvider = topDynamicBeanGreenDaoImplProvider;
        this.dynamicToolBeanGreenDaoImplProvider = dynamicToolBeanGreenDaoImplProvider;
        this.dynamicCommentBeanGreenDaoImplProvider = dynamicCommentBeanGreenDaoImplProvider;
        this.hotExcluedIdGreenDaoImplProvider = hotExcluedIdGreenDaoImplProvider;
        this.feedTypeGreenDaoImplProvider = feedTypeGreenDaoImplProvider;
        this.digedBeanGreenDaoImplProvider = digedBeanGreenDaoImplProvider;
        this.commentedBeanGreenDaoImplProvider = commentedBeanGreenDaoImplProvider;
        this.systemConversationBeanGreenDaoImplProvider = systemConversationBeanGreenDaoImplProvider;
        this.rechargeSuccessBeanGreenDaoImplProvider = rechargeSuccessBeanGreenDaoImplProvider;
        this.circleListBeanGreenDaoImplProvider = circleListBeanGreenDaoImplProvider;
        this.userTagBeanGreenDaoImplProvider = userTagBeanGreenDaoImplProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order. It adds no checks.
     */
    public static MembersInjector<AuthRepository> create(
            Provider<Application> applicationProvider,
            Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider,
            Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider,
            Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider,
            Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider,
            Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider,
            Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider,
            Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider,
            Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider,
            Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider,
            Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider,
            Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider,
            Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider,
            Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider) {
        // The argument order must match the constructor's parameter order exactly.
        return new AuthRepository_MembersInjector(
                applicationProvider, userInfoBeanGreenDaoImplProvider, dynamicDetailBeanGreenDaoImplProvider, topDynamicBeanGreenDaoImplProvider, dynamicToolBeanGreenDaoImplProvider, dynamicCommentBeanGreenDaoImplProvider, hotExcluedIdGreenDaoImplProvider, feedTypeGreenDaoImplProvider, digedBeanGreenDaoImplProvider, commentedBeanGreenDaoImplProvider, systemConversationBeanGreenDaoImplProvider, rechargeSuccessBeanGreenDaoImplProvider, circleListBeanGreenDaoImplProvider, userTagBeanGreenDaoImplProvider);
    }

    /**
     * Writes straight into the package-visible fields of AuthRepository. That works because this
     * class sits in the same package.
     */
    @Override
    public void injectMembers(AuthRepository instance) {
        // A null instance is rejected before any provider is asked, so no provider does work for a
        // failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() runs at injection time, once per field. Whether two repositories end up
        // sharing a store object depends on how that provider is scoped.
        instance.mApplication = applicationProvider.get();
        // Fields are set one by one in this order. If a provider throws partway, the fields before
        // it stay set and the ones after it stay null.
        instance.mUserInfoBeanGreenDao = userInfoBeanGreenDaoImplProvider.get();
        instance.mDynamicDetailBeanGreenDao = dynamicDetailBeanGreenDaoImplProvider.get();
        instance.mTopDynamicBeanGreenDao = topDynamicBeanGreenDaoImplProvider.get();
        instance.mDynamicToolBeanGreenDao = dynamicToolBeanGreenDaoImplProvider.get();
        instance.mDynamicCommentBeanGreenDao = dynamicCommentBeanGreenDaoImplProvider.get();
        instance.mHotExcluedIdGreenDao = hotExcluedIdGreenDaoImplProvider.get();
        instance.mFeedTypeGreenDao = feedTypeGreenDaoImplProvider.get();
        instance.mDigedBeanGreenDao = digedBeanGreenDaoImplProvider.get();
        instance.mCommentedBeanGreenDao = commentedBeanGreenDaoImplProvider.get();
        instance.mSystemConversationBeanGreenDao = systemConversationBeanGreenDaoImplProvider.get();
        instance.mRechargeSuccessBeanGreenDao = rechargeSuccessBeanGreenDaoImplProvider.get();
        instance.mCircleListBeanGreenDao = circleListBeanGreenDaoImplProvider.get();
        // After this line every field saveAuthBean needs has a value.
        instance.mUserTagBeanGreenDao = userTagBeanGreenDaoImplProvider.get();
    }
}
