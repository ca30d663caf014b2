/*
 * Injects NotificationPresenter's fields after construction from five providers held in final
 * fields. injectMembers() fills the inherited BasePresenter members first (the application plus
 * injectMethods), then AppBasePresenter's base dynamic repository. Only after that does it assign
 * the presenter's own three repositories. The static helpers each set one of those three fields
 * separately; injectMembers() assigns them inline instead of calling the helpers.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPresenter_MembersInjector implements
        MembersInjector<NotificationPresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<MessageRepository> messageRepositoryProvider;
    public final Provider<UserInfoRepository> userInfoRepositoryProvider;
    public final Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * Stores the providers as given without null checks; a null provider only fails when
     * injectMembers() calls it.
     */
    public NotificationPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                 Provider<BaseDynamicRepository>
                                                         baseDynamicRepositoryProvider,
                                                 Provider<MessageRepository>
                                                         messageRepositoryProvider,
                                                 Provider<UserInfoRepository>
                                                         userInfoRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    /**
     * Static factory with the same argument order as the constructor, which is the order
     * DaggerNotificationComponent passes.
     */
    public static MembersInjector<NotificationPresenter> create(Provider<Application>
                                                                        applicationProvider,
                                                                Provider<BaseDynamicRepository>
                                                                        baseDynamicRepositoryProvider,
                                                                Provider<MessageRepository>
                                                                        messageRepositoryProvider,
                                                                Provider<UserInfoRepository>
                                                                        userInfoRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider
    ) {
        return new NotificationPresenter_MembersInjector(applicationProvider,
                baseDynamicRepositoryProvider, messageRepositoryProvider,
                userInfoRepositoryProvider, notificationRepositoryProvider);
    }


    /**
     * Rejects a null instance before touching any provider. Each call performs one get() per
     * provider, so injecting twice asks every provider again.
     */
    @Override
    public void injectMembers(NotificationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are set before the subclass fields, matching the class hierarchy from
        // BasePresenter down.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository
                (instance, baseDynamicRepositoryProvider);

        // Repository fields are plain public fields assigned directly, so they are only valid once
        // this method has returned.
        instance.messageRepository = messageRepositoryProvider.get();
        instance.userInfoRepository = userInfoRepositoryProvider.get();
        instance.notificationRepository = notificationRepositoryProvider.get();
    }

    /**
     * Sets only messageRepository, leaving the other fields untouched.
     */
    public static void injectMessageRepository(NotificationPresenter instance,
                                               Provider<MessageRepository>
                                                       messageRepositoryProvider) {
        instance.messageRepository = messageRepositoryProvider.get();
    }

    /**
     * Sets only userInfoRepository, the field requestNetData() uses for both the count clear and
     * the list fetch.
     */
    public static void injectUserInfoRepository(NotificationPresenter instance,
                                                Provider<UserInfoRepository>
                                                        userInfoRepositoryProvider) {
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }

    /**
     * Sets only notificationRepository; each call performs a fresh get() on the given provider.
     */
    public static void injectNotificationRepository(NotificationPresenter instance,
                                                    Provider<NotificationRepository> notificationRepositoryProvider) {
        instance.notificationRepository = notificationRepositoryProvider.get();
    }
}
