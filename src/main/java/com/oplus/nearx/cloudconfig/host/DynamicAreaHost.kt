/*
 * Supplies the release check-update url taken from AreaEnv; onAttach stores the controller.
 */
package com.oplus.nearx.cloudconfig.host

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.AreaHost
import com.oplus.nearx.cloudconfig.env.AreaEnv

/** The release check-update url of the config server (AreaEnv). */
class DynamicAreaHost : AreaHost {
    private var cloudConfig: CloudConfigCtrl? = null

    override fun onAttach(cloudConfig: CloudConfigCtrl) {
        this.cloudConfig = cloudConfig
    }

    /**
     * The path is empty, so the url is the configured base itself, or empty when it is unset.
     */
    override fun getConfigUpdateUrl(): String = AreaEnv.configUrl("")
}
