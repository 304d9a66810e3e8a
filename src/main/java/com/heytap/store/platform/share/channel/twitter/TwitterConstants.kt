package com.heytap.store.platform.share.channel.twitter

/** Twitter channel constants and state. */
object TwitterConstants {
    const val PACKAGE_NAME = "com.twitter.android"
    const val TWEET_URL = "https://twitter.com/intent/tweet"

    /** Set once the Twitter kit has been initialised (by TwitterOAuthMethod). */
    @JvmStatic
    var isInitialized: Boolean = false
}
