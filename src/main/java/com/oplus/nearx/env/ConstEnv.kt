/*
 * Supplies cloud-config inputs for this environment: resource streams, the signature key and the
 * config URL. Each one comes from TestEnv, except the signature key outside debuggable
 * controllers.
 */
package com.oplus.nearx.env

import com.nearx.env.TestEnv
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.AreaHost
import java.io.InputStream

internal object ConstEnv {

    fun getCloudConfigResource(areaHost: AreaHost, resourceName: String): InputStream {
        return TestEnv.cloudConfigResource(resourceName)
    }

    /**
     * Debuggable controllers take the key from TestEnv. All others get the fixed string below,
     * which is joined from four literals.
     */
    fun getSignatureKey(cloudConfigCtrl: CloudConfigCtrl): String {
        return if (cloudConfigCtrl.debuggable()) {
            TestEnv.cloudConfigSignatureKey()
        } else "3059301306072a8648ce3d020106082a8648ce3d0301070342000458cb8f2f16" +
                "eb356643b9bc7b7251091dc62d40bebe6daedc0572f93faaeeaa30d" +
                "0972756dae4e181a450e195e3c41aecdafdcb9bfef9739427edeb5ee" +
                "c8d39da"
    }

    fun getCloudConfigUrl(): String {
        return TestEnv.cloudConfigUrl()
    }
}
