package com.heytap.store.platform.share.channel.twitter.share

/** Told how a Twitter share ended. */
interface TwitterShareListener {
    fun onComplete()
    fun onFailed(exception: Throwable)
}
