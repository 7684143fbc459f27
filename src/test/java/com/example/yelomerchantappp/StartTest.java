/*
 * Checks the startup path under Robolectric. It confirms the manifest's application class and
 * launcher activity, then checks that Foreground follows the splash screen's resume and pause.
 */
package com.example.yelomerchantappp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.example.yelomerchantappp.fcm.Foreground;
import com.example.yelomerchantappp.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensSplashInTheForeground() {
        Application application = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest, so this check also
        // proves MerchantApplication.onCreate ran first.
        assertEquals(MerchantApplication.class, application.getClass());

        Intent launcher = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // setup runs create, start and resume, so the listener registered by MerchantApplication
        // sees onActivityResumed.
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // get returns that same registered instance, because the Application object has not
        // changed.
        assertTrue(Foreground.get(application).isForeground());

        splash.pause();
        assertFalse(Foreground.get(application).isForeground());
    }
}
