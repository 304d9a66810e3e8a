/*
 * Answers two questions about the environment: whether the device uses file-based encryption,
 * judged by the ro.crypto.type property equalling "file", and whether the caller runs on the main
 * thread. getProtectedContext uses the first answer to choose device-protected storage.
 */
package com.oplus.nearx.track.internal.utils

import android.content.Context
import android.os.Build
import android.os.Looper

object CommonUtil {

    private val TAG: String = this.javaClass.simpleName
    private val cryptoTypeProperty = "ro.crypto.type"
    private val fileCryptoType = "file"

    /**
     * 获取 protect Context
     */
    fun getProtectedContext(context: Context): Context {
        var protectedContext = context
        getLogger().debug(
            TAG,
            "currentBuildVersion is ${Build.VERSION.SDK_INT}, isFBEVersion:${isFileBasedEncryption()}"
        )
        if (isFileBasedEncryption()) {
            protectedContext = protectedContext.createDeviceProtectedStorageContext()
        }
        return protectedContext
    }

    fun isFileBasedEncryption(): Boolean {
        // A missing or unreadable property gives null, which never equals "file", so the check
        // returns false.
        return fileCryptoType == SystemProperty.getProperty(cryptoTypeProperty)
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
