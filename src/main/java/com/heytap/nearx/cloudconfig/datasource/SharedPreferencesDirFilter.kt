package com.heytap.nearx.cloudconfig.datasource

import java.io.File
import java.io.FileFilter

/**
 * Filter used to detect the `shared_prefs` directory.
 */
private object SharedPreferencesDirFilter : FileFilter {
    /**
     * Matches only a directory named exactly shared_prefs. A regular file with that name is
     * rejected.
     */
    override fun accept(file: File): Boolean {
        return file.isDirectory && file.name == "shared_prefs"
    }
}
