// Stand-in for Twitter Kit for Android (com.twitter.sdk.android:twitter-core), which no Maven repository serves.
package com.twitter.sdk.android.core;

/** Log level holder of Twitter Kit's logger. */
public class DefaultLogger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
