package com.example.yelomerchantappp.Utils;

import com.example.yelomerchantappp.R;

/**
 * The app's one notification channel and sound, as resource ids.
 */
public class NotificationUtil {

    public static int getChannelId() {
        return R.string.notification_channel_id;
    }

    public static int getNotificationSound() {
        return R.raw.notification_sound;
    }
}
