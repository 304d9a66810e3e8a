/*
 * Fixed permission arrays passed to requestPermissions and hasPermissions, where a group counts as
 * granted only when all its entries are.
 */
package com.heytap.store.platform.permission

import android.Manifest

/** Permission groups the app asks for together. */
object PermissionsGather {
    @JvmField
    val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmField
    val CAMERA = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val FILE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
