/*
 * Routes a share request to the Facebook, Twitter or WhatsApp channel according to the entity's
 * platform. The dispatcher and each channel object are created lazily under synchronization and
 * held in the companion, so each channel is built only on first use and then reused. A null
 * platform or any other value calls the listener's onFailure with a message and starts no share.
 */
package com.heytap.store.platform.share

import android.app.Activity
import com.heytap.store.platform.share.channel.facebook.FaceBookShare
import com.heytap.store.platform.share.channel.twitter.TwitterShare
import com.heytap.store.platform.share.channel.whatsApp.WhatsAppShare

class ShareImpl private constructor() : IShare {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareImpl()
        }
        private val faceBookShare by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FaceBookShare()
        }
        private val twitterShare by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TwitterShare()
        }
        private val whatsAppShare by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WhatsAppShare()
        }
    }

    override fun share(activity: Activity, entity: ShareEntity, listener: IShareListener?) {
        when (entity.platform) {
            SharePlatform.FACEBOOK -> faceBookShare.share(activity, entity, listener)
            SharePlatform.TWITTER -> twitterShare.share(activity, entity, listener)
            SharePlatform.WHATS_APP -> whatsAppShare.share(activity, entity, listener)
            else -> listener?.onFailure("error, unknown SharePlatform ${entity.platform}")
        }
    }

}
