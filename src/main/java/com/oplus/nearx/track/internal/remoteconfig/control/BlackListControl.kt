/*
 * Subscribes to the remote blacklist configuration for one app and hands each result, parsed as
 * EventBlackEntity, to a caller-supplied callback. The product info given to BaseControl is chosen
 * by appId and isTest. subscribeControl keeps the handle of the live subscription, and release
 * runs the base release first and then disposes that handle.
 */
package com.oplus.nearx.track.internal.remoteconfig.control

import com.oplus.nearx.cloudconfig.observable.Disposable
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.track.internal.remoteconfig.CloudProductInfoHelper
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.utils.getLogger

/**
 * 黑名单云控
 */

class BlackListControl(appId: Long, isTest: Boolean) :
    BaseControl<Any?>(CloudProductInfoHelper.getBlackListProductInfo(appId, isTest)) {
    /**
     * Handle of the current subscription; null before subscribeControl and after a successful
     * release.
     */
    private var subscription: Disposable? = null

    companion object {}

    override fun getConfigParserClazz(): Class<*> {
        return EventBlackEntity::class.java
    }

    override fun release() {
        super.release()
        runCatching {
            subscription?.dispose()
            subscription = null
        }
    }

    override fun subscribeControl(subscriber: (Any?) -> Unit) {
        subscription = control
            .query(productInfo.productId).withDefault(emptyList())
            .entities(getConfigParserClazz())
            .observeOn(Scheduler.io)
            .subscribe(subscriber, { error ->
                getLogger().debug("BlackListControl", "subscribe error: ${error.message}")
            })
    }
}
