package com.heytap.common.iinterface

/** The app's package name and version, as sent to the DNS servers. */
interface IApkInfo {
    fun packageName(): String
    fun appVersion(): String
}
