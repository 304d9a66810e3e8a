package com.heytap.store.platform.share.channel.twitter.auth

import android.app.Activity

import com.heytap.store.platform.share.sdk.oauth.OAuthProvider
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterSession

/**
 * Each newService call builds a fresh service from these fields. Both must be set first, or
 * lateinit access throws.
 */
class TwitterOAuthProvider : OAuthProvider<TwitterOAuthService> {
    private lateinit var activity: Activity
    private lateinit var callback: Callback<TwitterSession>

    override fun newService(): TwitterOAuthService {
        return TwitterOAuthService(activity, callback)
    }
}
