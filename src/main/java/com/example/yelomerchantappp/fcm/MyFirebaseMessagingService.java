/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming data map goes to one of three places.
 * Hippo messages are shown through HippoNotificationConfig. Otherwise, if the app is in the
 * foreground, the payload is re-sent as a local broadcast. If neither applies, a high-priority
 * system notification is built that opens SplashActivity with the payload attached. Refreshed
 * tokens are only saved locally through CommonData.
 */
package com.example.yelomerchantappp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.NotificationUtil;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.database.PushConstants;
import com.example.yelomerchantappp.splash.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hippo.HippoNotificationConfig;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        Log.d(TAG, "FCM Notification Message: " +
                remoteMessage.getNotification());

        Log.d(TAG, "FCM ProfileData Message: " + remoteMessage.getData());
        Log.d(TAG, "FCM ProfileData Message:(TA)G " + remoteMessage.getData().get("message"));

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Wraps the data map, so every value arrives as a string; later getInt calls rely on
        // JSONObject coercing numeric strings.
        JSONObject pushObject = new JSONObject(remoteMessage.getData());
        Log.e("======", pushObject.toString());

        HippoNotificationConfig hippoNotificationConfig = new HippoNotificationConfig();
        // The Hippo check comes first, so Hippo messages never reach the broadcast or the custom
        // notification.
        if (hippoNotificationConfig.isHippoNotification(remoteMessage.getData())) {

            hippoNotificationConfig.setSmallIcon(R.mipmap.ic_notif);

            hippoNotificationConfig.setLargeIcon(R.mipmap.ic_launcher);

            hippoNotificationConfig.setNotificationSoundEnabled(true);

            hippoNotificationConfig.setPriority(1);

            hippoNotificationConfig.showNotification(getApplicationContext(), remoteMessage.getData());

        } else if (Foreground.get(getApplication()).isForeground()) {
            // In the foreground no system notification is shown; only receivers registered in this
            // process for EVENT_PROJECT_POSTED get the payload string.
            Intent intent = new Intent();
            intent.putExtra(PushConstants.EXTRA_PUSH_DATA, pushObject.toString());
            intent.setAction(PushConstants.EVENT_PROJECT_POSTED);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            // A payload missing "text", "job_id" or "title" throws JSONException here, and then no
            // notification is shown.
            try {
                sendNotification(pushObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    /**
     * Only stores the token via CommonData; nothing is sent over the network in this method.
     */
    private void sendRegistrationToServer(String token) {
        CommonData.saveDeviceToken(token);
    }

    private void sendNotification(JSONObject pushObject) throws JSONException {

        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP drops
        // activities above an existing SplashActivity.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra(PushConstants.EXTRA_PUSH_DATA, pushObject.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time, truncated to int, serves as the request code, so each PendingIntent is
        // distinct and FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        int notificationId = (int) Calendar.getInstance().getTimeInMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(NotificationUtil.getChannelId());
        // Builds a resource URI from the package path and whatever
        // NotificationUtil.getNotificationSound returns.
        Uri defaultSoundUri = Uri.parse("android.resource://com.relations.merchant/" + NotificationUtil
                .getNotificationSound());

        // Message text is "text", then the empty_space and hash string resources, then job_id; a
        // job_id of "42" parses through getInt as 42.
        String msg = pushObject.getString("text") + getString(
                R.string.empty_space) + getString(R.string.hash) + pushObject
                .getInt("job_id");

        // The same PendingIntent serves as both the tap action and the full-screen intent.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher))
                        .setSmallIcon(R.mipmap.ic_notif)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentTitle(pushObject.getString("title"))
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setFullScreenIntent(pendingIntent, true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Once a channel with this id exists, the system keeps
        // its original sound and importance, so a different sound only applies under a new channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setSound(defaultSoundUri, audioAttributes);
            notificationManager.createNotificationChannel(channel);
        }

        // A fresh time-based id per notification means earlier notifications are not replaced.
        notificationId = (int) Calendar.getInstance().getTimeInMillis();
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
