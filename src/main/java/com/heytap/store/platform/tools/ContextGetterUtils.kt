package com.heytap.store.platform.tools

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/** Holds the application; until set, finds it through ActivityThread.currentApplication(). */
@SuppressLint("StaticFieldLeak", "PrivateApi")
object ContextGetterUtils {

    private var application: Application? = null

    @JvmStatic
    val instance: ContextGetterUtils
        get() = this

    @JvmStatic
    fun init(app: Context) {
        application = app.applicationContext as? Application ?: app as? Application
    }

    @JvmStatic
    fun getApplication(): Application {
        application?.let { return it }
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        application = app
        return app
    }

    @JvmStatic fun getApp(): Application = getApplication()
    @JvmStatic fun getContext(): Context = getApplication()
    @JvmStatic fun getAppContext(): Context = getApplication()
    @JvmStatic fun getApplicationContext(): Context = getApplication()
    @JvmStatic fun context(): Context = getApplication()
}
