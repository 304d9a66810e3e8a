package com.oppo.store.debugtool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Debug tools entry (non-production builds): shows the floating debug icon on every resumed
 * activity, except those marked [INoneDebugConfig], and removes it when the activity pauses.
 */
object DebugToolManager {
    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        initialized = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                if (activity !is INoneDebugConfig) FloatingService.show(activity)
            }
            override fun onActivityPaused(activity: Activity) {
                if (activity !is INoneDebugConfig) FloatingService.hide(activity)
            }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
