/*
 * Reports whether one of the app's activities is resumed, using a process-wide singleton that
 * listens to the application's activity lifecycle callbacks. get creates and registers the
 * instance on first use, and again whenever a different Application is passed. MerchantApplication
 * calls get in onCreate, so tracking starts before any activity runs. Only resume and pause change
 * the flag.
 */
package com.example.yelomerchantappp.fcm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether an activity of the app is resumed, from the application's lifecycle callbacks.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    private final Application application;

    private boolean foreground;

    private Foreground(Application application) {
        this.application = application;
    }

    public static Foreground get(Application application) {
        // A new Application, such as one a test runner creates for each test, gets a fresh
        // instance, so a stale flag does not carry over.
        if (instance == null || instance.application != application) {
            instance = new Foreground(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // When switching activities, Android pauses the old one before it resumes the new one, so
        // the flag is false only for that short gap.
        foreground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
