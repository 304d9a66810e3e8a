package com.heytap.store.platform.htrouter.launcher.business

import android.content.Context
import com.heytap.store.platform.htrouter.launcher.HTRouter

/** The app's entry to the router: init once at start, then services by interface or path. */
class HTAliasRouter private constructor() {

    /** The implementation registered for a provider interface, or null. */
    fun <T> getService(service: Class<out T>): T? = HTRouter.navigation(service)

    /** The provider (or destination class) registered under a route path, or null. */
    fun navigation(path: String): Any? = HTRouter.navigation(path)

    companion object {
        private val INSTANCE = HTAliasRouter()

        val instance: HTAliasRouter
            @JvmName("instanceValue") get() = INSTANCE

        @JvmStatic
        fun getInstance(): HTAliasRouter = INSTANCE

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, debug: Boolean = false) {
            HTRouter.init(context, debug)
        }
    }
}
