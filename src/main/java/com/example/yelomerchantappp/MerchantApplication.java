package com.example.yelomerchantappp;

import android.app.Application;

import com.example.yelomerchantappp.fcm.Foreground;

import io.paperdb.Paper;

/**
 * Sets up storage and foreground tracking before any screen or push runs.
 */
public class MerchantApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        Foreground.get(this);
    }
}
