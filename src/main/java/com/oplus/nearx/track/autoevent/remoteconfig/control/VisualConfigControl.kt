/*
 * Builds a cloud-config control for visual settings from the product info that
 * AutoEventCloudProductInfoHelper returns for the appId and test flag. subscribeControl queries by
 * config code, with an empty VisualConfigEntity as the default. Entities reach the subscriber on
 * the io scheduler, and errors go to an empty handler. release first runs the base release, then
 * disposes the kept subscription, with runCatching absorbing any exception.
 */
package com.oplus.nearx.track.autoevent.remoteconfig.control

import com.oplus.nearx.cloudconfig.observable.Disposable
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.track.autoevent.remoteconfig.AutoEventCloudProductInfoHelper
import com.oplus.nearx.track.autoevent.remoteconfig.cloudconfig.entity.VisualConfigEntity
import com.oplus.nearx.track.internal.remoteconfig.control.BaseControl

/**
 * @Description 可视化配置管理
 **/
internal class VisualConfigControl(appId: Long, isTest: Boolean) :
    BaseControl<VisualConfigEntity>(
        AutoEventCloudProductInfoHelper.getVisualConfig(
            appId, isTest
        )
    ) {

    private var disposable: Disposable? = null

    override fun getConfigParserClazz(): Class<*> {
        return VisualConfigEntity::class.java
    }

    override fun release() {
        super.release()
        runCatching {
            disposable?.dispose()
            disposable = null
        }
    }

    override fun subscribeControl(subscriber: (VisualConfigEntity) -> Unit) {
        disposable = control.query(productInfo.getConfigCode())
            .withDefault(VisualConfigEntity())
            .entity(VisualConfigEntity::class.java)
            .observeOn(Scheduler.io)
            .subscribe(subscriber, { })
    }

    companion object {
        private const val TAG = "VisualConfigControl"
    }

}
