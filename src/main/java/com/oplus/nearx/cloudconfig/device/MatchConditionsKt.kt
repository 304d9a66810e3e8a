/*
 * Builds the MatchConditions for this app and device from the package manager, the Build constants
 * and the given build info.
 */
package com.oplus.nearx.cloudconfig.device

import android.content.Context
import android.os.Build

/** The conditions of this app and device, with the app's build info. */
fun toMatchConditions(apkBuildInfo: ApkBuildInfo, context: Context, processName: String): MatchConditions {
    // A failed package lookup leaves info null, so the app version becomes empty and the version
    // code 0 instead of an exception being thrown.
    val info = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        null
    }
    // The deprecated int versionCode is read as is. The rom version takes the build info's buildNo
    // and falls back to Build.DISPLAY only when buildNo is empty.
    @Suppress("DEPRECATION")
    return MatchConditions(
        packageName = context.packageName,
        appVersion = info?.versionName ?: "",
        appVersionCode = info?.versionCode ?: 0,
        channelId = apkBuildInfo.channelId,
        brand = Build.BRAND ?: "",
        model = Build.MODEL ?: "",
        osVersion = Build.VERSION.RELEASE ?: "",
        romVersion = apkBuildInfo.buildNo.ifEmpty { Build.DISPLAY ?: "" },
        androidApiLevel = Build.VERSION.SDK_INT,
        regionCode = apkBuildInfo.region,
        deviceType = apkBuildInfo.adg,
        customParams = apkBuildInfo.customParams
    )
}
