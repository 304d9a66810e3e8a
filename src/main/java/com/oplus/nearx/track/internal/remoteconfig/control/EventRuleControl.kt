/*
 * Subscribes to the remote event-rule configuration for one app and passes each result, parsed as
 * EventRuleEntity, to a caller-supplied callback. It follows the same sequence as the blacklist
 * control: subscribeControl keeps the handle, stream errors are only logged at debug level, and
 * release disposes the handle after the base release.
 */
package com.oplus.nearx.track.internal.remoteconfig.control

import com.oplus.nearx.cloudconfig.observable.Disposable
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.track.internal.remoteconfig.CloudProductInfoHelper
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity
import com.oplus.nearx.track.internal.utils.getLogger

class EventRuleControl(appId: Long, isTest: Boolean) : BaseControl<Any?>(
    CloudProductInfoHelper.getEventRuleProductInfo(appId, isTest)) {
    
    companion object
    
    private var subscription: Disposable? = null
    
    override fun getConfigParserClazz(): Class<*> {
        return EventRuleEntity::class.java
    }
    
    override fun release() {
        super.release()
        // Disposing inside runCatching swallows any failure there, so release never throws from
        // this step; if dispose throws, the field keeps its old handle.
        runCatching {
            subscription?.dispose()
            subscription = null
        }
    }
    
    override fun subscribeControl(subscriber: (Any?) -> Unit) {
        subscription = control
            .query(productInfo.productId)
            .withDefault(emptyList())
            .entities(getConfigParserClazz())
            .observeOn(Scheduler.io)
            .subscribe(subscriber, { error ->
                getLogger().debug(
                    "EventRuleControl",
                    "subscribe error: ${error.message}")
            })
    }
}
