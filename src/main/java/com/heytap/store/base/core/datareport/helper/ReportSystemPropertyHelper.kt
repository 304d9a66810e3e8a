/*
 * Sends device-property failure reports as analytics events through the reporter returned by
 * DataReportHelper.getDataReporter(). Each method builds one event under the id app_platform_apm,
 * with its own event name, an error_message, the phone_model from DeviceUtils and the name of the
 * property that failed. Every method except reportOtherPropertyError passes the send to doAsync as
 * a block, while reportOtherPropertyError calls the reporter directly on the caller's thread. When
 * the reporter is null, the safe call skips the event and nothing is kept or retried.
 */
package com.heytap.store.base.core.datareport.helper

import com.afollestad.assent.Permission
import com.google.gson.Gson
import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.DeviceUtils

/**
 * Stateless singleton with no fields, so callers share no state here beyond what the reporter and
 * DeviceUtils hold.
 */
object ReportSystemPropertyHelper {

    /**
     * Reports a bad Android ID together with the value that was read; a null value is sent as an
     * empty string so every param value is non-null.
     */
    fun reportAndroidIdError(androidId: String?) {
        doAsync {
            // The phone model is read inside the doAsync block, when the event is built, not when
            // reportAndroidIdError is called.
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_android_id_error",
                params = mapOf(
                    "error_message" to "androidId is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "androidId",
                    "androidId" to (androidId ?: ""),
                )
            )
        }
    }

    /**
     * Unlike reportAndroidIdError, this and the other fixed-property reports carry only the
     * property name and no value, so the event shows which lookup failed but not what it returned.
     */
    fun reportImeiError() {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_imei_error",
                params = mapOf(
                    "error_message" to "imei is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "imei",
                )
            )
        }
    }

    fun reportSerialNumberError() {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_serial_number_error",
                params = mapOf(
                    "error_message" to "SerialNumber is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "SerialNumber",
                )
            )
        }
    }

    fun reportDeviceUUIDError() {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_device_uuid_error",
                params = mapOf(
                    "error_message" to "DeviceUUID is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "DeviceUUID",
                )
            )
        }
    }

    fun reportVersionNameError() {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_version_name_error",
                params = mapOf(
                    "error_message" to "VersionName is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "VersionName",
                )
            )
        }
    }

    fun reportVersionCodeError() {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_version_code_error",
                params = mapOf(
                    "error_message" to "VersionCode is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "VersionCode",
                )
            )
        }
    }

    /**
     * sn has its own event name, separate from the SerialNumber event sent by
     * reportSerialNumberError; the two are not merged here.
     */
    fun reportSnError() {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_sn_error",
                params = mapOf(
                    "error_message" to "sn is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "sn",
                )
            )
        }
    }

    fun reportOsVersionError() {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_os_version_error",
                params = mapOf(
                    "error_message" to "OsVersion is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "OsVersion",
                )
            )
        }
    }

    /**
     * Serializes the whole permission list with a new Gson instance into a single JSON string
     * under permissionList; an empty list is sent as "[]".
     */
    fun reportPermissionsError(permission : List<Permission>) {
        doAsync {
            DataReportHelper.getDataReporter()?.onEvent(
                eventID = "app_platform_apm",
                eventName = "system_property_error_permission_error",
                params = mapOf(
                    "error_message" to "permissions is error",
                    "phone_model" to DeviceUtils.getDeviceModel(),
                    "property" to "permissions",
                    "permissionList" to Gson().toJson(permission)
                )
            )
        }
    }

    /**
     * Generic report for any property without its own method: the caller supplies the message and
     * the property name, and nulls become empty strings. Because there is no doAsync here, the
     * reporter and DeviceUtils.getDeviceModel() run on the calling thread.
     */
    fun reportOtherPropertyError(errorMessage: String?, property: String?){
        DataReportHelper.getDataReporter()?.onEvent(
            eventID = "app_platform_apm",
            eventName = "system_property_error_other_property_error",
            params = mapOf(
                "error_message" to (errorMessage ?: ""),
                "phone_model" to DeviceUtils.getDeviceModel(),
                "property" to (property ?: "")
            )
        )
    }
}
