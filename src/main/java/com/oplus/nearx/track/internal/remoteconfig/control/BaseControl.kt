package com.oplus.nearx.track.internal.remoteconfig.control

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.Env
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper
import com.oplus.nearx.track.internal.remoteconfig.CloudProductInfo

/**
 * One cloud config product of the tracker: its cloud config instance (the test environment's servers when the
 * product is a test one) and a subscription that delivers the product's config, parsed as [getConfigParserClazz].
 */
abstract class BaseControl<T>(protected val productInfo: CloudProductInfo) {

    protected val control: CloudConfigCtrl = CloudConfigCtrl.Builder()
        .setEnv(if (productInfo.isTest) Env.TEST else Env.RELEASE)
        .setProductId(productInfo.productId)
        .build(GlobalConfigHelper.getContext())

    abstract fun getConfigParserClazz(): Class<*>

    /** Delivers the product's config to [subscriber] each time it is loaded or updated. */
    abstract fun subscribeControl(subscriber: (T) -> Unit)

    /** Stops the product's updates. */
    open fun release() {
        control.destroy()
    }
}
