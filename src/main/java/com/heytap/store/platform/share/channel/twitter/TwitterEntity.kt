package com.heytap.store.platform.share.channel.twitter

import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.SharePlatform

/** Text and a link to post on Twitter. */
class TwitterEntity private constructor(val content: String, val url: String) : ShareEntity(SharePlatform.TWITTER) {
    companion object {
        @JvmStatic
        fun create(content: String, url: String): TwitterEntity = TwitterEntity(content, url)
    }
}
