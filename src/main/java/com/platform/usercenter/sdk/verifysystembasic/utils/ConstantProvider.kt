/*
 * Returns package names, provider keys, an extra name and an intent action by passing encoded
 * literals through UCCommonXor8Provider. Every property is a getter, so each read decodes again
 * and nothing is cached. The package-name properties feed the ordered probe in
 * ApkInfoUtil.findInstalledPackageName. The remaining functions classify the device through the
 * application context.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.device.UCDeviceTypeFactory
import kotlin.jvm.JvmStatic

@Keep
object ConstantProvider {

    val ACPackageName: String
        get() = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxd}{&ikkg}f|")
    val redPackageName: String
        get() = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&`mq|ix&~ax")

    val HTPackageName: String
        get() = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&`mq|ix&}{mzkmf|mz")

    val greenPackageName: String
        get() = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxxg&}{mzkmf|mz")

    val OPPackageName: String
        get() = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gfmxd}{&ikkg}f|")

    val packageNameNewUserCenterXor8: String get() = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxd}{&~ax")

    @JvmStatic
    fun getProviderNameAppCodXor8(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("ixxKglm")

    @JvmStatic
    fun getProviderSecreXor8(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("{mkzmCmq")
    /**
     * Names the extra that carries the caller's AppInfo JSON in ApkInfoUtil.startVerifyActivity.
     */
    fun getExtraNameAppInfoXor8(): String? {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("mp|ziWik|agfWixxafngWcmq")
    }

    fun getVerifyActionStr(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&xdi|ngze&}{mzkmf|mz&{inm&kgf|iafmz")
    }

    @JvmStatic
    fun isScreenFold(): Boolean {
        var result = false
        // True only when the reported fold state is exactly the string "0"; any other value,
        // including null, gives false.
        if ("0".equals(UCDeviceInfoUtil.getFoldState(BaseApp.appContext))) {
            result = true;
        }
        return result
    }

    @JvmStatic
    fun isFoldPhone(): Boolean {
        // The literal sits on the left of equals, so a null device type yields false instead of
        // throwing; isMobilePhone works the same way with "Mobile".
        return "foldPhone".equals(UCDeviceTypeFactory.getDeviceType(BaseApp.appContext));
    }

    @JvmStatic
    fun isMobilePhone(): Boolean {
        return "Mobile".equals(UCDeviceTypeFactory.getDeviceType(BaseApp.appContext));
    }
}
