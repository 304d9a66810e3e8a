/*
 * Holds one process-wide Context: the setter stores only its applicationContext, and
 * clearAppContext resets it to null.
 */
package com.heytap.store.web

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object OfflinePkgApplication {

    var appContext: Context? = null
        set(value) {
            field = value?.applicationContext
        }

    fun clearAppContext() {
        appContext = null
    }

}
