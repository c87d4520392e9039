package com.velbetix.openplayer.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationsUtil {

    /**
     * Whether the system lets this app post notifications, as set in the system settings.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
