// Stand-in for Twitter Kit for Android (com.twitter.sdk.android:twitter-core), which no Maven repository serves.
package com.twitter.sdk.android.core;

/** A signed-in Twitter user. The stand-in never creates one (no one is signed in). */
public class TwitterSession {
    private final long userId;
    private final String userName;

    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
