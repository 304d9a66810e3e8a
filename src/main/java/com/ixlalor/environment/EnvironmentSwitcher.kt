/*
 * Caches the environments parsed from the environment.json asset for the whole process and keeps
 * the chosen one in a private SharedPreferences file named after the package.
 * getCurrentEnvironment reads that choice back and falls back to the first listed environment.
 * applyEnvironmentFields copies the current environment's values into a class's static fields by
 * reflection.
 */
package com.ixlalor.environment

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.environment.utils.JsonUtils

class EnvironmentSwitcher {

	companion object {

		/**
		 * An empty cache counts as not loaded, so a blank or empty asset is read again on each
		 * call.
		 */
		private var environments: ArrayList<LinkedHashMap<String, Any?>>? = arrayListOf()

		/**
		 * When isReadCache is true, the stored JSON copy is returned; otherwise the saved name is
		 * looked up among the asset entries, and null comes back if none match.
		 */
		fun getCurrentEnvironment(context: Context, isReadCache: Boolean = true): LinkedHashMap<String, Any?>? {
			val sp = context.getSharedPreferences(context.packageName + ".environmentswitcher", Context.MODE_PRIVATE)
			if (isReadCache){
				var st = sp.getString("appEnvironment", "");
				return if (st.isNullOrEmpty()) {
					val environments = getLocalEnvironments(context)
					environments?.firstOrNull()
				} else {
					GsonUtils.fromJson(st, object : TypeToken<LinkedHashMap<String, Any>>() {}.type)
				}
			}else{
				var st = sp.getString("appEnvironmentCode", "");
				var environments = getLocalEnvironments(context)
				environments?.forEach {
					if (it["name"] == st){
						return it;
					}
				}
				return null;
			}
		}

		fun getLocalEnvironments(context: Context): ArrayList<LinkedHashMap<String, Any?>>? {
			if (environments.isNullOrEmpty()) {
				val environmentJsonText = JsonUtils.readAssetText(context, "environment.json")
				if (environmentJsonText.isNotBlank()) {
					environments = GsonUtils.fromJson(environmentJsonText, object : TypeToken<ArrayList<LinkedHashMap<String, Any>>>() {}.type)
				}
			}
			return environments
		}

		fun openSwitchPage(context: Context) {
			EnvironmentSwitchActivity.start(context)
		}

		// Writes each value of the current environment into the static field of the same name in clazz.
		fun applyEnvironmentFields(context: Context, clazz: Class<*>) {
			val env = getCurrentEnvironment(context)
			env?.keys?.forEach { key ->
				try {
					val field = clazz.getDeclaredField(key)
					field.let {
						it.isAccessible = true
						var value = env[key]
						// Gson parses untyped numbers as Double, so a port stored as 8080 arrives
						// as 8080.0 and is turned back into the Int 8080 before being set.
						if (value is Double) {
							value = value.toInt()
						}
						it.set(null, value)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}


		/**
		 * Saves both the full entry and its name, serving the two read paths of
		 * getCurrentEnvironment.
		 */
		fun saveEnvironment(context: Context, env: LinkedHashMap<String, Any?>) {
			context.getSharedPreferences(context.packageName + ".environmentswitcher", Context.MODE_PRIVATE).edit()
					.putString("appEnvironment", GsonUtils.toJson(env)).putString("appEnvironmentCode",env["name"].toString()).apply()
		}
	}
}
