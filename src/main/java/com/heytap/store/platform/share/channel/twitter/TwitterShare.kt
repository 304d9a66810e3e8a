/*
 * Builds a tweet-page url with text and url parameters from a TwitterEntity, opens it with a view
 * intent, and reports the start or its failure.
 */
package com.heytap.store.platform.share.channel.twitter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.heytap.store.platform.share.IShare
import com.heytap.store.platform.share.IShareListener
import com.heytap.store.platform.share.ShareEntity

/** Posts to Twitter through its tweet intent page (the Twitter app opens it when installed). */
class TwitterShare : IShare {
    override fun share(activity: Activity, entity: ShareEntity, listener: IShareListener?) {
        if (entity !is TwitterEntity) {
            listener?.onFailure("params error, TwitterEntity needed")
            return
        }
        // appendQueryParameter encodes each value, so spaces and & in the content stay inside
        // their parameter.
        val uri = Uri.parse(TwitterConstants.TWEET_URL).buildUpon()
            .appendQueryParameter("text", entity.content)
            .appendQueryParameter("url", entity.url)
            .build()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            // Called as soon as the page opens; the tweet itself is never confirmed.
            listener?.onSuccess()
        } catch (e: ActivityNotFoundException) {
            listener?.onFailure(e.message)
        }
    }
}
