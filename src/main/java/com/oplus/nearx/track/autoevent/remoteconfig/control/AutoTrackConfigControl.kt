/*
 * Builds a cloud-config control for auto-track settings from the product info that
 * AutoEventCloudProductInfoHelper returns for the appId and test flag. subscribeControl queries by
 * config code and falls back to an empty AutoTrackEntity. It delivers each parsed entity to the
 * subscriber on the io scheduler and drops errors in an empty handler. The returned Disposable is
 * kept so that release can cancel the subscription after the base class releases.
 */
package com.oplus.nearx.track.autoevent.remoteconfig.control

import com.oplus.nearx.cloudconfig.observable.Disposable
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.track.autoevent.remoteconfig.AutoEventCloudProductInfoHelper
import com.oplus.nearx.track.autoevent.remoteconfig.cloudconfig.entity.AutoTrackEntity
import com.oplus.nearx.track.internal.remoteconfig.control.BaseControl

/**
 * @Description AutoEvent 配置信息
 **/

internal class AutoTrackConfigControl(appId: Long, isTest: Boolean) :
    BaseControl<AutoTrackEntity>(
        AutoEventCloudProductInfoHelper.getAutoTrackConfig(
            appId, isTest
        )
    ) {

    private var disposable: Disposable? = null

    override fun getConfigParserClazz(): Class<*> {
        return AutoTrackEntity::class.java
    }

    override fun release() {
        super.release()
        runCatching {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * A second call replaces the stored disposable, so release only cancels the most recent
     * subscription.
     */
    override fun subscribeControl(subscriber: (AutoTrackEntity) -> Unit) {
        disposable = control.query(productInfo.getConfigCode())
            .withDefault(AutoTrackEntity())
            .entity(AutoTrackEntity::class.java)
            .observeOn(Scheduler.io)
            .subscribe(subscriber, { })
    }

    companion object {
        private const val TAG = "AutoTrackConfigControl"
    }

}
