// Stand-in for Twitter Kit for Android (com.twitter.sdk.android:twitter-core), which no Maven repository serves.
package com.twitter.sdk.android.core;

import android.content.Context;

/** Twitter Kit start-up configuration. */
public class TwitterConfig {
    final Context context;
    final DefaultLogger logger;
    final TwitterAuthConfig twitterAuthConfig;
    final boolean debug;

    private TwitterConfig(Builder builder) {
        this.context = builder.context;
        this.logger = builder.logger;
        this.twitterAuthConfig = builder.twitterAuthConfig;
        this.debug = builder.debug;
    }

    public static class Builder {
        private final Context context;
        private DefaultLogger logger;
        private TwitterAuthConfig twitterAuthConfig;
        private boolean debug;

        public Builder(Context context) {
            // A null context throws NullPointerException here, unlike Twitter Kit, which throws
            // IllegalArgumentException; a null application context falls back to the context
            // given.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder logger(DefaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.twitterAuthConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
