/*
 * Holds one process-wide application Context. initContext stores it only on the first call, and
 * getContext throws until that call has been made.
 */
package com.braratra.offlinepkg.utils

import android.app.Application
import android.content.Context
import java.util.Objects

class ContextUtils {
    companion object {
        private var appContext: Context? = null

        fun initContext(context: Context) {
            if (appContext == null) {
                appContext = if (context is Application) context else context.applicationContext
            }
        }

        fun getContext(): Context = Objects.requireNonNull(appContext, "You need init context first !")!!
    }
}
