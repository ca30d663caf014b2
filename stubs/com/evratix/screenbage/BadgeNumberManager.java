package com.evratix.screenbage;

import android.app.Notification;
import android.content.Context;

/**
 * Stand-in for the launcher-badge service (each launcher's own API can't be had here): it keeps the
 * number the app sets on the launcher icon.
 */
public class BadgeNumberManager {
    private static int sBadgeNumber;

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager();
    }

    public void setBadgeNumber(Notification notification, int number) {
        sBadgeNumber = number;
    }

    public static int getBadgeNumber() {
        return sBadgeNumber;
    }
}
