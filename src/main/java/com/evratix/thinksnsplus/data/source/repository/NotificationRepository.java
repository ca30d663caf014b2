package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Notifications on the server; the notification list reaches them through UserInfoRepository.
 */
public class NotificationRepository {
    @Inject
    public NotificationRepository(ServiceManager serviceManager) {
    }
}
