/*
 * Sets up Twitter Kit as soon as it is constructed and forwards results from the Twitter login
 * activity to the current service's auth client. Construction configures the SDK with the consumer
 * key and secret, debug-level logging and the debug flag, then marks TwitterConstants as
 * initialized. The OAuth flow itself comes from the OAuthMethod base class, which supplies
 * getService. Results reach this object through sendResult, which TwitterOAuthCallback calls.
 */
package com.heytap.store.platform.share.channel.twitter.auth

import android.content.Context
import android.content.Intent
import android.util.Log

import com.heytap.store.platform.share.channel.twitter.TwitterConstants
import com.heytap.store.platform.share.factory.result.IActivityResult
import com.heytap.store.platform.share.sdk.entity.OpenResult
import com.heytap.store.platform.share.sdk.oauth.OAuthMethod
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.TwitterSession

import io.reactivex.Observable

class TwitterOAuthMethod(
        context: Context,
        consumerKey: String,
        consumerSecret: String,
        isDebug: Boolean
) : OAuthMethod<Any, OpenResult<TwitterSession>, Observable<OpenResult<TwitterSession>>,
        TwitterOAuthService, TwitterOAuthProvider>(), IActivityResult {

    init {
        initTwitter(context, consumerKey, consumerSecret, isDebug)
    }

    private fun initTwitter(context: Context, consumerKey: String, consumerSecret: String, isDebug: Boolean) {
        val config = TwitterConfig.Builder(context)
                .logger(DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(TwitterAuthConfig(consumerKey, consumerSecret))
                .debug(isDebug)
                .build()
        // The flag is set only after Twitter.initialize returns, so an exception there leaves it
        // unset.
        Twitter.initialize(config)
        TwitterConstants.isInitialized = true
    }

    override fun registerActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the default Twitter auth request code is routed, and the cast assumes the current
        // service is a TwitterOAuthService; all other request codes are ignored.
        when (requestCode) {
            TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE -> {
                val authClient = (getService() as TwitterOAuthService).authClient
                authClient?.onActivityResult(requestCode, resultCode, data)
            }
            else -> {

            }
        }
    }

}
