/*
 * Stand-in for the Hippo chat SDK's notification config, which no registry here serves: only the
 * members the app calls. A push is Hippo's when its data has "source" equal to "hippo" (any case);
 * showNotification posts it as a system notification on its own "hippo" channel, titled with the
 * data's "title" and showing its "message".
 */
package com.hippo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Map;

public class HippoNotificationConfig {

    public static final String CHANNEL_ID = "hippo";

    private int smallIcon;

    private int largeIcon;

    private boolean notificationSoundEnabled;

    private int priority;

    public boolean isHippoNotification(Map<String, String> data) {
        return "hippo".equalsIgnoreCase(data.get("source"));
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setNotificationSoundEnabled(boolean notificationSoundEnabled) {
        this.notificationSoundEnabled = notificationSoundEnabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void showNotification(Context context, Map<String, String> data) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Hippo",
                    NotificationManager.IMPORTANCE_HIGH);
            if (!notificationSoundEnabled) {
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setPriority(priority)
                .setAutoCancel(true);
        if (notificationSoundEnabled) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
