package com.heytap.store.platform.share.sdk.share

/** Makes the service of one share. */
interface ShareProvider<S> {
    fun newService(): S
}
