package com.heytap.store.platform.track

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Turns an EventData into the Bundle an analytics back end takes. */
class StatisticsDataUtil private constructor() {

    /**
     * A Map in data becomes one bundle entry per key (values typed where a Bundle can hold them,
     * else as text); a Bundle is taken as is; any other data is put under "data"; value under "value".
     */
    fun toBundle(eventData: EventData<*>?): Bundle {
        val bundle = Bundle()
        if (eventData == null) return bundle
        when (val data = eventData.data) {
            is Bundle -> bundle.putAll(data)
            is Map<*, *> -> data.forEach { (k, v) -> if (k != null) put(bundle, k.toString(), v) }
            null -> {}
            else -> put(bundle, "data", data)
        }
        eventData.value?.let { bundle.putString("value", it) }
        return bundle
    }

    private fun put(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putString(key, value.toString())
            else -> bundle.putString(key, value.toString())
        }
    }

    companion object {
        val instance: StatisticsDataUtil by lazy { StatisticsDataUtil() }
    }
}
