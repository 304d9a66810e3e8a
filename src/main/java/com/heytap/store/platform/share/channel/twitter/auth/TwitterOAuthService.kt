/*
 * Runs one Twitter authorization. startService asks TwitterAuthClient to authorize from the held
 * activity with the shared callback, then returns the base class's result observable, which
 * receives whatever that callback sends. checkException defers to TwitterHandler.check.
 */
package com.heytap.store.platform.share.channel.twitter.auth

import android.app.Activity

import com.heytap.store.platform.share.channel.twitter.TwitterHandler
import com.heytap.store.platform.share.sdk.entity.OpenResult
import com.heytap.store.platform.share.sdk.oauth.OAuthService
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import io.reactivex.Observable

import java.lang.ref.WeakReference

class TwitterOAuthService(
        activity: Activity,
        private var callback: Callback<TwitterSession>
) : OAuthService<OpenResult<TwitterSession>, Observable<OpenResult<TwitterSession>>>() {
    /**
     * Held weakly so the service does not keep the activity alive; after release the reference is
     * null, so a later startService passes a null activity to authorize.
     */
    private var weakActivity: WeakReference<Activity?>? = WeakReference<Activity?>(activity)
    var authClient: TwitterAuthClient? = TwitterAuthClient()

    override fun checkException(): Throwable? {
        return TwitterHandler.check()
    }

    override fun release() {
        super.release()
        weakActivity?.clear()
        weakActivity = null
    }

    override fun startService(): Observable<OpenResult<TwitterSession>> {
        authClient?.authorize(weakActivity?.get(), callback)
        return getResultObserver() as Observable<OpenResult<TwitterSession>>
    }

}
