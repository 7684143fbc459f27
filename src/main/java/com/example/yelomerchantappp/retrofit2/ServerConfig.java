/*
 * Names the server environments and chooses LIVE as the default.
 */
package com.example.yelomerchantappp.retrofit2;

public class ServerConfig {

    public enum AppMode {
        LIVE,
        BETA,
        DEV
    }

    public static AppMode getDefaultAppMode() {
        return AppMode.LIVE;
    }
}
