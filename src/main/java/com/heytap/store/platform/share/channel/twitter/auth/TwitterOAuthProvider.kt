package com.heytap.store.platform.share.channel.twitter.auth

import android.app.Activity

import com.heytap.store.platform.share.sdk.oauth.OAuthProvider
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterSession

/**
 * Each newService call builds a fresh service from the activity and callback it was made with.
 */
class TwitterOAuthProvider(
        private var activity: Activity,
        private var callback: Callback<TwitterSession>
) : OAuthProvider<TwitterOAuthService> {

    override fun newService(): TwitterOAuthService {
        return TwitterOAuthService(activity, callback)
    }
}
