package com.heytap.store.platform.share.sdk.oauth

/**
 * A sign-in method of one open platform: start(provider) makes and starts a service (after its
 * checkException() allows it); sendResult(result) ends it with the result.
 */
abstract class OAuthMethod<P, R : Any, O, S : OAuthService<R, O>, PR : OAuthProvider<S>> {

    private var service: S? = null

    fun getService(): S? = service

    /** Starts a new call from [provider]; the returned O carries the result. */
    fun start(provider: PR): O {
        service?.release()
        val newService = provider.newService()
        service = newService
        newService.checkException()?.let {
            newService.postError(it)
            // Not started: the O returned is the result stream, which carries the error.
            @Suppress("UNCHECKED_CAST")
            return newService.getResultObserver() as O
        }
        return newService.startService()
    }

    fun sendResult(result: R) {
        service?.let {
            it.postResult(result)
            it.release()
        }
        service = null
    }
}
