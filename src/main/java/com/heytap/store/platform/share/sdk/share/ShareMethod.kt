package com.heytap.store.platform.share.sdk.share

import android.app.Activity
import com.heytap.store.platform.share.sdk.oauth.OAuthService

/**
 * A share method of one open platform: share(activity, param) makes a service through
 * createProvider(...) and starts it (after its checkException() allows it); sendResult(result)
 * ends it with the result.
 */
abstract class ShareMethod<P, R : Any, O, S : OAuthService<R, O>, PR : ShareProvider<S>> {

    private var service: S? = null

    fun getService(): S? = service

    abstract fun createProvider(activity: Activity, shareParam: P): PR

    fun share(activity: Activity, shareParam: P): O {
        service?.release()
        val newService = createProvider(activity, shareParam).newService()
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
