package com.heytap.store.platform.share.channel.twitter

/** Checks before a Twitter kit call. */
object TwitterHandler {
    /** The error to report instead of calling the kit, or null when it may run. */
    @JvmStatic
    fun check(): Throwable? =
        if (TwitterConstants.isInitialized) null else IllegalStateException("Twitter is not initialized")
}
