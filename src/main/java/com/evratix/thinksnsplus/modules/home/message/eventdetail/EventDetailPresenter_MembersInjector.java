/*
 * Fills the presenter's injected fields after construction, from three providers. injectMembers
 * sets the base presenter's Application, runs the base presenter's injected methods, sets
 * AppBasePresenter's BaseDynamicRepository, and finally sets userInfoRepository. The static
 * injectUserInfoRepository sets only that last field.
 */
package com.evratix.thinksnsplus.modules.home.message.eventdetail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EventDetailPresenter_MembersInjector
        implements MembersInjector<EventDetailPresenter> {
    /**
     * Supplies the Application to the base presenter.
     */
    public final Provider<Application> applicationProvider;
    /**
     * Supplies the field declared on AppBasePresenter.
     */
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    /**
     * Supplies the field declared on EventDetailPresenter itself.
     */
    public final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public EventDetailPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    public static MembersInjector<EventDetailPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return
                new EventDetailPresenter_MembersInjector(
                        applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider);
    }


    @Override
    public void injectMembers(EventDetailPresenter instance) {
        // Rejects a null presenter with this message before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Application is set first, so it is already in place when the injected methods run on
        // the next line.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // Runs after the Application is set but before either repository field is set, so anything
        // run here sees the Application and not the repositories.
        BasePresenter_MembersInjector.injectMethods(instance);
        // AppBasePresenter's field is set through its own injector before this class's field.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Calls get() on every injection. With this component's factories, each presenter gets a
        // newly built UserInfoRepository.
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }

    /**
     * Sets only userInfoRepository and skips the null check and the base presenter steps that
     * injectMembers performs.
     */
    public static void injectUserInfoRepository(
            EventDetailPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider) {
        instance.userInfoRepository = userInfoRepositoryProvider.get();
    }
}
