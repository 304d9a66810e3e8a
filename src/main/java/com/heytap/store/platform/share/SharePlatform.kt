package com.heytap.store.platform.share

/** The channels ShareImpl can share to. */
enum class SharePlatform {
    FACEBOOK, TWITTER, WHATS_APP
}
