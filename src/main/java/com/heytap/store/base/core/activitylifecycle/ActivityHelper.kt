package com.heytap.store.base.core.activitylifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.store.base.core.util.Apps

/**
 * Keeps the app's live activities in start order. An activity registers itself with bindLifecycle
 * (from its constructor or onCreate) and leaves the list when it is destroyed; the last resumed
 * one is the current activity.
 */
object ActivityHelper {

    private val activities = mutableListOf<FragmentActivity>()
    private var resumed: FragmentActivity? = null

    @JvmStatic
    fun bindLifecycle(activity: FragmentActivity) {
        synchronized(activities) {
            if (activities.contains(activity)) return
            activities.add(activity)
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (Apps.application == null) Apps.application = activity.application
            }

            override fun onResume(owner: LifecycleOwner) {
                resumed = activity
            }

            override fun onDestroy(owner: LifecycleOwner) {
                synchronized(activities) { activities.remove(activity) }
                if (resumed === activity) resumed = null
                activity.lifecycle.removeObserver(this)
            }
        })
    }

    /** The last resumed activity still alive, else the last started one. */
    @JvmStatic
    fun currentActivity(): FragmentActivity? {
        resumed?.let { if (!it.isFinishing && !it.isDestroyed) return it }
        synchronized(activities) {
            return activities.lastOrNull { !it.isFinishing }
        }
    }

    /** A copy of the live activities, oldest first. */
    @JvmStatic
    fun allActivity(): List<FragmentActivity> = synchronized(activities) { activities.toList() }
}
