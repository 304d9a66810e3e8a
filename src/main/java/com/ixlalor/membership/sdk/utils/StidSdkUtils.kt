/*
 * Loads the device GUID and DUID into shared fields, preferring values cached in shared
 * preferences and otherwise fetching them from StdIDSDK on a background task that caches them and
 * reports failures through OBusHelper events. Callers reading guid or duid right after init may
 * still see the old values until that task finishes.
 */
package com.ixlalor.membership.sdk.utils

import android.content.Context
import android.text.TextUtils
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.doAsync
import com.ixlalor.membership.sdk.obus.OBusHelper
import com.oplus.stdid.sdk.StdIDSDK

object StidSdkUtils {

    /**
     * 设备 GUID
     */
    @Volatile
    var guid: String = ""

    /**
     * 设备 DUID
     */
    var duid: String = ""

    /**
     * 初始化
     */
    fun init(context: Context) {
        val localGuid = SPUtils.getString(OPMemberConfigProxy.context(), "new_device_guid", "")
        val localDuid = SPUtils.getString(OPMemberConfigProxy.context(), "new_device_duid", "")
        LogUtils.d("stid", "id local: {$localGuid}_{$localDuid}")
        // The cache is used only when both ids are non-empty; if either is missing, both are
        // fetched again.
        if (localGuid.isNotEmpty() && localDuid.isNotEmpty()) {
            guid = localGuid
            duid = localDuid
        } else {
            doAsync {
                LogUtils.d("stid", "init")
                StdIDSDK.h(context)
                if (StdIDSDK.i()) {
                    guid = StdIDSDK.d(context)
                    duid = StdIDSDK.c(context)
                    // Both ids are written even when empty, so an empty result fails the check
                    // above and triggers a fresh fetch on the next init.
                    SPUtils.applyString(OPMemberConfigProxy.context(), "new_device_guid", guid)
                    SPUtils.applyString(OPMemberConfigProxy.context(), "new_device_duid", duid)
                    if (TextUtils.isEmpty(guid)) {
                        // 接口异常
                        OBusHelper.onEvent("third_party_sdk_error_sdk_guid_interface_error", mapOf(
                            "interface" to "guid_is_null",
                            "phoneModel" to DeviceUtils.getPhoneModel(),
                            "oneplusdi" to DeviceUtils.getDeviceId(OPMemberConfigProxy.context())
                        ))
                    }
                    LogUtils.d("stid", "guid apply： {$guid}_{$duid}")
                } else {
                    // 初始化异常
                    OBusHelper.onEvent("third_party_sdk_error_sdk_guid_init_error ", mapOf(
                        "phoneModel" to DeviceUtils.getPhoneModel(),
                        "oneplusdi" to DeviceUtils.getDeviceId(OPMemberConfigProxy.context())
                    ))
                }
            }
        }
    }

}
