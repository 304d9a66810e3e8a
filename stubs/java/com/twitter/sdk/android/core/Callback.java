// Stand-in for Twitter Kit for Android (com.twitter.sdk.android:twitter-core), which no Maven repository serves.
package com.twitter.sdk.android.core;

/** Result callback of Twitter Kit calls. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
