/*
 * Sends named events and user properties to Firebase Analytics through one shared instance that
 * init sets. onEvent and logFirebaseEventFromJson both turn their parameters into a Bundle with
 * toBundle and hand it to logEvent, which writes it to Logcat before passing it to Firebase. While
 * the instance is null, events still reach Logcat.
 */
package com.heytap.store.base.core.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * The app's event tracking, sent to Firebase Analytics. Nothing is sent before init.
 */
object AnalyticsHelper {

    private const val TAG = "AnalyticsHelper"

    private var analytics: FirebaseAnalytics? = null

    /** For callers that name the instance. */
    val INSTANCE: AnalyticsHelper get() = this

    @JvmStatic
    fun init(context: Context) {
        // A failing getInstance leaves analytics null, so a later init call can try again.
        analytics = try {
            // The application context is used rather than the caller's.
            FirebaseAnalytics.getInstance(context.applicationContext)
        } catch (e: Exception) {
            Log.w(TAG, "Firebase Analytics unavailable: ${e.message}")
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onEvent(event: String, params: Map<String, Any?>? = null) {
        logEvent(event, toBundle(params))
    }

    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        analytics?.setUserProperty(name, value)
    }

    /** Logs an event whose parameters come from a web page as a JSON object. */
    @JvmStatic
    fun logFirebaseEventFromJson(event: String, jsonParams: String?) {
        val map = mutableMapOf<String, Any?>()
        // Null or blank text leaves the map empty, so the event is still sent with no parameters.
        if (!jsonParams.isNullOrBlank()) {
            try {
                val json = JSONObject(jsonParams)
                for (key in json.keys()) {
                    // opt keeps nested objects and arrays as they are, and toBundle stores them as
                    // text; a JSON null comes back as JSONObject.NULL, not Kotlin null, so it is
                    // stored as the text "null".
                    map[key] = json.opt(key)
                }
            } catch (e: Exception) {
                // A parse error leaves the map empty, and the event is still sent without
                // parameters.
                Log.w(TAG, "bad event params for $event: ${e.message}")
            }
        }
        onEvent(event, map)
    }

    private fun logEvent(event: String, bundle: Bundle) {
        Log.d(TAG, "onEvent: $event $bundle")
        analytics?.logEvent(event, bundle)
    }

    private fun toBundle(params: Map<String, Any?>?): Bundle {
        val bundle = Bundle()
        params?.forEach { (key, value) ->
            when (value) {
                // Null values are left out of the bundle. For {"qty":2,"price":9.5,"vip":true},
                // qty becomes long 2, price double 9.5 and vip the text "true".
                null -> {}
                is String -> bundle.putString(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
