package com.example.yelomerchantappp.splash.activity;

import android.app.Activity;

/**
 * The launcher, and the screen a push notification opens.
 */
public class SplashActivity extends Activity {
}
