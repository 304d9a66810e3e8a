package com.heytap.store.platform.share.channel.facebook

import com.heytap.store.platform.share.ShareEntity
import com.heytap.store.platform.share.SharePlatform

/** A link (with its quote text) to share on Facebook. */
class FacebookShareEntity private constructor(val url: String, val quote: String) : ShareEntity(SharePlatform.FACEBOOK) {
    companion object {
        @JvmStatic
        fun create(url: String, quote: String): FacebookShareEntity = FacebookShareEntity(url, quote)
    }
}
