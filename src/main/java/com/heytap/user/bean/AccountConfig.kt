/*
 * Bundles the settings passed to initAccountSDK: the Android context, client credentials, optional
 * URL and app values, and the log, release and network flags.
 */
package com.heytap.user.bean

import android.content.Context

data class AccountConfig(
    val context: Context, val clientId: String, val clientSec: String, val privateCode: String,
    val suffix: String?, val fullBaseUrl: String?, val openLog: Boolean, val isRelease: Boolean,
    val allowRequestNetwork: Boolean, val accountAppId: String?, val accountAppKey: String?
)
