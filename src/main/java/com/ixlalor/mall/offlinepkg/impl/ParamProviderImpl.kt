/*
 * Supplies OfflinePkgManager with device model, package name, version code and device ID, each
 * read from AppServiceHelper on every call.
 */
package com.ixlalor.mall.offlinepkg.impl

import com.ixlalor.servicehelper.AppServiceHelper
import com.braratra.offlinepkg.api.IParamProvider

class ParamProviderImpl : IParamProvider {

    override fun getModel(): String {
        return AppServiceHelper.getDeviceType()
    }

    override fun getAppId(): String {
        return AppServiceHelper.getPackageName()
    }

    override fun getAppVersionCode(): Int {
        return AppServiceHelper.getVersionCode()
    }

    override fun getDuid(): String {
        return AppServiceHelper.getDuid()
    }
}
