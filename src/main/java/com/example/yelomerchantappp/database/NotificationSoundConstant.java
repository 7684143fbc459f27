/*
 * Ten integer constants, 0 to 9, naming notification sound options; any class implementing the
 * interface inherits them as fields.
 */
package com.example.yelomerchantappp.database;

public interface NotificationSoundConstant {

    int NOTIFICATION_SOUND = 0;
    int NOTIFICATION_SOUND1 = 1;
    int NOTIFICATION_SOUND2 = 2;
    int NOTIFICATION_SOUND3 = 3;
    int NOTIFICATION_SOUND4 = 4;
    int NOTIFICATION_SOUND5 = 5;
    int NOTIFICATION_SOUND6 = 6;
    int NOTIFICATION_SOUND7 = 7;
    int NOTIFICATION_SOUND8 = 8;
    int NOTIFICATION_SOUND9 = 9;
}
