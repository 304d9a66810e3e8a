/*
 * Forwards activity lifecycle events to one callback so adaptation can be reapplied. Created,
 * started, resumed, paused and stopped each invoke it with the activity, while save-instance-state
 * and destroyed do nothing, so the same activity is passed several times during its life.
 */
package io.screen.adapter

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ScreenActivityLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * Lifecycle events that arrive before it is set are ignored.
     */
    private var callback: (Activity) -> Unit = {}


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
         callback.invoke(activity)
    }

    override fun onActivityStarted(activity: Activity) {
         callback.invoke(activity)
    }

    override fun onActivityResumed(activity: Activity) {
         callback.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
         callback.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
         callback.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
