/*
 * Dagger members injector for the notification activity. It holds a presenter provider and
 * delegates the actual injection to the base activity's injector.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
    public final Provider<NotificationPresenter> presenterProvider;

    public NotificationActivity_MembersInjector(Provider<NotificationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NotificationActivity> create(Provider<NotificationPresenter> presenterProvider) {
        return new NotificationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NotificationActivity instance) {
        // A null target fails here with an explicit NullPointerException instead of failing later
        // inside the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on rather than a presenter instance, so the presenter is
        // built through NotificationPresenter_Factory when requested.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
