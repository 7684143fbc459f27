/*
 * Drives MyFirebaseMessagingService's onMessageReceived and onNewToken under Robolectric and
 * checks where each push ends up. With no activity resumed, it expects a system notification that
 * opens SplashActivity; with one resumed, a local broadcast instead. Hippo-sourced data should go
 * to Hippo, and an order push without a job id should post nothing. Posted notifications are read
 * back from Robolectric's shadow NotificationManager.
 */
package com.example.yelomerchantappp.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.database.PushConstants;
import com.example.yelomerchantappp.splash.activity.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.hippo.HippoNotificationConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test-class instance for each test method, so every test gets a freshly
     * created service.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    private final NotificationManager notificationManager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Takes alternating keys and values: ("title", "New order") adds title=New order. An odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static RemoteMessage push(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("x@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void backgroundPushPostsNotificationOpeningSplash() throws Exception {
        // No activity has been set up here, so Foreground reports background and the service has
        // to post a notification.
        service.onMessageReceived(push("title", "New order", "text", "Order placed", "job_id", "42"));

        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New order", shadowOf(notification).getContentTitle().toString());
        // The service appends " #" and the job id to the text: text "Order placed" with job_id 42
        // gives "Order placed #42".
        assertEquals("Order placed #42", shadowOf(notification).getContentText().toString());
        assertEquals("merchant_notifications", notification.getChannelId());
        // getSavedIntent returns the intent the PendingIntent was built from, so the test can
        // check its target activity and extras.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // The whole push data travels as one JSON string extra, so job_id reads back as the string
        // "42".
        JSONObject pushData = new JSONObject(opened.getStringExtra(PushConstants.EXTRA_PUSH_DATA));
        assertEquals("42", pushData.getString("job_id"));
    }

    @Test
    public void backgroundPushWithoutJobIdPostsNothing() {
        service.onMessageReceived(push("title", "New order", "text", "Order placed"));

        // Without job_id an order push is dropped entirely, not shown with a partial text.
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void foregroundPushIsBroadcastInsteadOfNotified() throws Exception {
        List<Intent> received = new ArrayList<>();
        // The receiver is registered before the push so that it catches the broadcast the service
        // sends while in the foreground.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(PushConstants.EVENT_PROJECT_POSTED));
        // Resuming SplashActivity sets Foreground to true for this test's application, and that is
        // what routes the push to a broadcast.
        Robolectric.buildActivity(SplashActivity.class).setup();

        service.onMessageReceived(push("title", "New order", "text", "Order placed", "job_id", "42"));
        // LocalBroadcastManager delivers through the main looper, so the looper must be idled
        // before counting what arrived.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        JSONObject pushData = new JSONObject(received.get(0).getStringExtra(PushConstants.EXTRA_PUSH_DATA));
        assertEquals("Order placed", pushData.getString("text"));
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void hippoPushGoesToHippo() {
        // source=hippo marks the push as Hippo's, so the service hands it to
        // HippoNotificationConfig instead of its own order handling, and no job_id is needed.
        service.onMessageReceived(push("source", "hippo", "title", "Chat", "message", "Hello"));

        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals(HippoNotificationConfig.CHANNEL_ID, notification.getChannelId());
        // The text comes from the data's "message" key, not "text".
        assertEquals("Hello", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void newTokenIsKeptAsDeviceToken() {
        // onNewToken stores the token where CommonData.readDeviceToken finds it.
        service.onNewToken("token-1");

        assertEquals("token-1", CommonData.readDeviceToken());
    }
}
