/*
 * Adapts FirebaseAnalytics to IStatistics as a lazily created singleton. init must run first: it
 * creates the Firebase instance and sets the flag that checkInitialized tests, and most other
 * methods throw IllegalArgumentException before that. Events go to logEvent, either as a ready
 * Bundle or as EventData turned into a Bundle by StatisticsDataUtil. The user id is kept locally
 * and also pushed to Firebase.
 */
package com.heytap.store.platform.trackoverseas

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.heytap.store.platform.track.EventData
import com.heytap.store.platform.track.IStatistics
import com.heytap.store.platform.track.OnCompleteListener
import com.heytap.store.platform.track.StatisticsConfig
import com.heytap.store.platform.track.StatisticsDataUtil

class FireBaseStatistics : IStatistics {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var initialized = false
    /**
     * Stays empty until setUserId runs; getUserId returns this copy rather than querying Firebase.
     */
    private var userId = ""

    private fun checkInitialized() {
        if (!initialized) {
            throw IllegalArgumentException("Place init FireBaseStatistics")
        }
    }

    override fun addOnCompleteListener(listener: OnCompleteListener) {
        checkInitialized()
        // Asks Firebase for the app instance id asynchronously and relays the outcome to the
        // listener.
        firebaseAnalytics.appInstanceId.addOnCompleteListener { appInstanceIdTask -> handleTaskResult(listener, appInstanceIdTask) }
    }

    /**
     * Checks success first, so a successful task reaches only isSuccessful with its id result.
     */
    private fun handleTaskResult(listener: OnCompleteListener, task: Task<String?>) {
        if (task.isSuccessful) {
            listener.isSuccessful(task.result)
        } else if (task.isComplete) {
            listener.isComplete()
        } else if (task.isCanceled) {
            listener.isCanceled()
        }
    }


    override fun flush() {
        Log.i("FireBaseStatistics", "flush: Firebase")
    }

    override fun getUserId(): String {
        checkInitialized()
        return userId
    }

    override fun init(config: StatisticsConfig) {
        // The Firebase instance comes from the configured context, so the config's context must be
        // set.
        firebaseAnalytics = FirebaseAnalytics.getInstance(config.context)
        initialized = true
        // Initial collection state follows the config's reportEnable, which reportEnable() can
        // change later.
        firebaseAnalytics.setAnalyticsCollectionEnabled(config.reportEnable)
    }

    override fun report(event: String, data: EventData<*>) {
        checkInitialized()
        firebaseAnalytics.logEvent(event, StatisticsDataUtil.instance.toBundle(data));
    }

    override fun report(event: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun reportEnable(enable: Boolean) {
        checkInitialized()
        firebaseAnalytics.setAnalyticsCollectionEnabled(enable)
    }

    override fun setCommonProperties(event: String, data: EventData<*>) {
        checkInitialized()
    }

    override fun setUserId(userId: String) {
        checkInitialized()
        this.userId = userId
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserProperties(event: String, data: EventData<*>) {
        checkInitialized()
        // The event name is used as the property name, and a null value sets nothing.
        data.value?.let { firebaseAnalytics.setUserProperty(event, it) }
    }

    companion object {
        private var instance: FireBaseStatistics? = null

        /**
         * Synchronized so concurrent first calls create just one instance.
         */
        @Synchronized
        fun getInstance(): FireBaseStatistics {
            if (instance == null) {
                instance = FireBaseStatistics()
            }
            return instance!!
        }
    }
}
