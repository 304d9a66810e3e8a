package com.heytap.store.base.core.util

import java.io.File

object Files {
    /** Deletes a file, or a directory with everything in it. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())
}
