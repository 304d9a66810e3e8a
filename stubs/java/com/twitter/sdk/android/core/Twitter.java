// Stand-in for Twitter Kit for Android (com.twitter.sdk.android:twitter-core), which no Maven repository serves.
package com.twitter.sdk.android.core;

/** Twitter Kit entry: keeps the configuration it was started with. */
public class Twitter {
    private static volatile TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static TwitterAuthConfig getAuthConfig() {
        return config == null ? null : config.twitterAuthConfig;
    }
}
