package com.heytap.store.platform.share.channel.twitter

import android.net.Uri
import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.SharePlatform

/** Text and a link to post on Twitter. */
class TwitterEntity private constructor(val content: String, val url: String) : ShareEntity(SharePlatform.TWITTER) {
    /** Image saved for the share (the tweet web page itself takes only text and link). */
    var imageUri: Uri? = null

    companion object {
        @JvmStatic
        fun create(content: String, url: String): TwitterEntity = TwitterEntity(content, url)
    }
}
