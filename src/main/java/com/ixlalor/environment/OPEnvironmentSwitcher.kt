/*
 * Persists environment choices in one private SharedPreferences file named from the package plus
 * ".environmentswitcher". One key holds a JSON map of user-added environments keyed by name, which
 * saveEnvironment reads and rewrites as a whole. Another key holds the current environment as a
 * single JSON object.
 */
package com.ixlalor.environment

import android.content.Context
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.environment.bean.EnvironmentBean

class OPEnvironmentSwitcher {

    companion object {

        /**
         * This is a read-modify-write of the whole map: a name that is already stored replaces its
         * entry and keeps its position in the LinkedHashMap, so saving b again into {a, b, c}
         * still leaves the order a, b, c.
         */
        fun saveEnvironment(context: Context, environment: EnvironmentBean): Boolean {
            // get exist environments
            var environmentMap = getEnvironmentMap(context)
            if (environmentMap != null) {
                environmentMap[environment.name] = environment
            } else {
                environmentMap = LinkedHashMap()
                environmentMap[environment.name] = environment
            }

            try {
                // True only means the edit was queued; apply() writes
                // asynchronously and reports no disk failure.
                context.getSharedPreferences(
                    context.packageName + ".environmentswitcher", Context.MODE_PRIVATE
                ).edit().putString(
                    "opEnvironmentMap",
                    GsonUtils.toJson(environmentMap)
                ).apply()
                return true
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * A missing or empty value returns null, which the activity treats as no current
         * environment.
         */
        fun getCurrentEnvironment(context: Context): EnvironmentBean? {
            val string = context.getSharedPreferences(context.packageName + ".environmentswitcher", Context.MODE_PRIVATE)
                .getString("opEnvironment", "")
            return if (string == null || string.isEmpty()) null else GsonUtils.fromJson(
                string,
                EnvironmentBean::class.java
            )
        }

        /**
         * Reads the map written by saveEnvironment; with nothing saved, the default empty string
         * goes to GsonUtils, and callers check for both null and an empty map.
         */
        fun getEnvironmentMap(context: Context): LinkedHashMap<String, EnvironmentBean>? {
            val string = context.getSharedPreferences(context.packageName + ".environmentswitcher", Context.MODE_PRIVATE)
                .getString("opEnvironmentMap", "")
            return GsonUtils.fromJsonType(
                string,
                object : TypeToken<LinkedHashMap<String, EnvironmentBean>>() {}.type
            )
        }

        /**
         * Stores the whole bean, including its checked flag, through apply(), so the write
         * completes asynchronously while the caller updates the list at once.
         */
        fun setCurrentEnvironment(context: Context, environment: EnvironmentBean) {
            context.getSharedPreferences(context.packageName + ".environmentswitcher", Context.MODE_PRIVATE).edit()
                .putString("opEnvironment", GsonUtils.toJson(environment)).apply()
            Log.d("EnvironmentSwitcher", "currentEnvironment= ${environment.name}, ${environment.url}")
        }
    }

}
