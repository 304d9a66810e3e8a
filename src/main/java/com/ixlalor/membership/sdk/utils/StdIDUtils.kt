/*
 * Holds two device identifier strings for the process, first reading them from shared preferences
 * and, when either stored value is empty, fetching them in a background task through StdIDSDK and
 * storing them back. Callers read guid and duid directly. They stay empty until init assigns them,
 * and after a background fetch a read made right after init can still see empty strings.
 */
package com.ixlalor.membership.sdk.utils

import android.content.Context
import android.text.TextUtils

import com.ixlalor.membership.sdk.doAsync
import com.ixlalor.membership.sdk.config.OPMemberConfigProxy
import com.ixlalor.membership.sdk.obus.OBusHelper
import com.oplus.stdid.bean.StdIDInfo
import com.oplus.stdid.sdk.StdIDSDK

object StdIDUtils {
    /**
     * Written by the background task in init and read from other threads; it starts empty.
     */
    @Volatile
    var guid: String = ""
    var duid: String = ""


    fun init(context: Context) {
        val guidSp = SPUtils.getString(OPMemberConfigProxy.context(), "new_device_guid", "")
        val duidSp = SPUtils.getString(OPMemberConfigProxy.context(), "new_device_duid", "")
        LogUtils.d("stid", "id local: {$guidSp}_{$duidSp}")
        // Both stored values must be non-empty to skip the SDK; if only one is stored, both are
        // fetched again and overwritten.
        if (guidSp.isNotEmpty() && duidSp.isNotEmpty()) {
            guid = guidSp
            duid = duidSp
        } else {
            doAsync {
                LogUtils.d("stid", "init")
                StdIDSDK.h(context)
                // The info is requested only when i() returns true; otherwise an init-error event
                // is sent and guid and duid keep their earlier values.
                if (StdIDSDK.i()) {


                    val stdIDInfoEx: StdIDInfo = StdIDSDK.g(
                        context,
                        StdIDInfo.g or StdIDInfo.i
                    )
                    guid = stdIDInfoEx.b()
                    duid = stdIDInfoEx.a()
                    // Values are stored even when empty, so the next init reads an empty string
                    // and goes back to the SDK.
                    SPUtils.applyString(OPMemberConfigProxy.context(), "new_device_guid", guid)
                    SPUtils.applyString(OPMemberConfigProxy.context(), "new_device_duid", duid)

                    // Only an empty guid sends the interface-error event; an empty duid is not
                    // reported.
                    if (TextUtils.isEmpty(guid)) {
                        OBusHelper.onEvent(
                            "third_party_sdk_error_sdk_guid_interface_error", mapOf(
                                "interface" to "guid_is_null",
                                "phoneModel" to DeviceUtils.getPhoneModel(),
                                "oneplusdi" to DeviceUtils.getDeviceId(OPMemberConfigProxy.context())
                            )
                        )
                    }
                    LogUtils.d("stid", "guid apply： {$guid}_{$duid}")
                } else {
                    OBusHelper.onEvent(
                        "third_party_sdk_error_sdk_guid_init_error ", mapOf(
                            "phoneModel" to DeviceUtils.getPhoneModel(),
                            "oneplusdi" to DeviceUtils.getDeviceId(OPMemberConfigProxy.context())
                        )
                    )
                }
            }
        }
    }

}
