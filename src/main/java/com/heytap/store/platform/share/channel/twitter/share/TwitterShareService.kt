package com.heytap.store.platform.share.channel.twitter.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.heytap.store.platform.share.channel.twitter.TwitterConstants
import com.heytap.store.platform.share.channel.twitter.TwitterEntity
import com.heytap.store.platform.share.sdk.entity.OpenResult
import com.heytap.store.platform.share.sdk.oauth.OAuthService
import io.reactivex.Observable
import java.lang.ref.WeakReference

/** Posts a TwitterEntity through Twitter's tweet intent page; the result is ok once the page opened. */
class TwitterShareService(
    activity: Activity,
    private val shareEntity: TwitterEntity
) : OAuthService<OpenResult<Any>, Observable<OpenResult<Any>>>() {

    private var weakActivity: WeakReference<Activity>? = WeakReference(activity)

    override fun startService(): Observable<OpenResult<Any>> {
        // replayed, so the result posted here still reaches a later subscriber
        val result = (getResultObserver() ?: Observable.empty()).replay(1).autoConnect(0)
        val activity = weakActivity?.get()
        if (activity == null) {
            postResult(OpenResult(CHANNEL, OpenResult.CODE_ERROR, "activity is gone"))
            return result
        }
        val uri = Uri.parse(TwitterConstants.TWEET_URL).buildUpon()
            .appendQueryParameter("text", shareEntity.content)
            .appendQueryParameter("url", shareEntity.url)
            .build()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            postResult(OpenResult(CHANNEL, OpenResult.CODE_SUCCESS))
        } catch (e: ActivityNotFoundException) {
            postResult(OpenResult(CHANNEL, OpenResult.CODE_ERROR, e.message))
        }
        return result
    }

    override fun release() {
        super.release()
        weakActivity?.clear()
        weakActivity = null
    }

    companion object {
        private const val CHANNEL = "com/heytap/store/platform/channel/twitter"
    }
}
