/*
 * Turns Twitter Kit's authorization callback into an OpenResult on the twitter channel: failure
 * sends code 3 with the exception message, and success sends code 0 carrying the session.
 */
package com.heytap.store.platform.share.channel.twitter.auth

import com.heytap.store.platform.share.sdk.entity.OpenResult
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession

class TwitterOAuthCallback : Callback<TwitterSession>() {

    /**
     * Must be assigned before the Twitter SDK calls back, or either override throws
     * UninitializedPropertyAccessException.
     */
    lateinit var method: TwitterOAuthMethod

    override fun failure(exception: TwitterException?) {
        method.sendResult(OpenResult("com/heytap/store/platform/channel/twitter", 3, exception?.message))
    }

    override fun success(result: Result<TwitterSession>?) {
        method.sendResult(OpenResult("com/heytap/store/platform/channel/twitter", 0, data = result?.data))
    }

}
