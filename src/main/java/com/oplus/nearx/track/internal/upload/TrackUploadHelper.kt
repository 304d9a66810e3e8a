/*
 * Chooses the upload host for a data type; BIZ and TECH each map to their own host getter, and any
 * other value gets an empty string.
 */
package com.oplus.nearx.track.internal.upload

import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.remoteconfig.RemoteGlobalConfigManager

internal object TrackUploadHelper {

    /**
     * Reads the host from the passed remote config instance.
     */
    fun getUploadHost(dataType: Int, remoteConfigManager: IRemoteConfig): String {
        return when (dataType) {
            DataType.BIZ.value() -> {
                remoteConfigManager.getBziUploadHost()
            }
            DataType.TECH.value() -> {
                remoteConfigManager.getTechUploadHost()
            }
            else -> ""
        }
    }

    /**
     * Reads the host from RemoteGlobalConfigManager's global settings instead of a passed
     * instance.
     */
    fun getGlobalUploadHost(dataType: Int): String = when (dataType) {
        DataType.BIZ.value() -> {
            RemoteGlobalConfigManager.getBizUploadHost()
        }
        DataType.TECH.value() -> {
            RemoteGlobalConfigManager.getTechUploadHost()
        }
        else -> ""
    }
}
