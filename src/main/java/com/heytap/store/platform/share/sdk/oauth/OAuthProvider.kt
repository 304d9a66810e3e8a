package com.heytap.store.platform.share.sdk.oauth

/** Makes the service of one call. */
interface OAuthProvider<S> {
    fun newService(): S
}
