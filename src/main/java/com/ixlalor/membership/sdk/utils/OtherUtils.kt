/*
 * Launches system screens and other apps from SDK code: the OTA checker, app details, notification
 * settings, an app-store page, the dialer, and any activity described by a JSON payload. Most
 * launchers add FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can start them.
 * launchActivityWithDynamic builds an Intent from the first parsed IntentBean and falls back to
 * gotoAppMarket when no activity matches. The variant that waits for a result walks the context's
 * wrapper chain through getActivityByContextInner and getActivityFromDecorContext to find an
 * Activity to start from. The object keeps no state besides the constant flag mask.
 */
package com.ixlalor.membership.sdk.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.google.gson.Gson
import com.ixlalor.membership.sdk.data.bean.ExtraBean
import com.ixlalor.membership.sdk.data.bean.ExtraOBean
import com.ixlalor.membership.sdk.data.bean.IntentBean
import java.lang.ref.WeakReference

object OtherUtils {
    /**
     * Holds every URI-grant flag. launchActivityWithDynamic clears these bits from flags supplied
     * in JSON, so the launched intent never carries URI grants taken from the payload.
     */
    private val URI_GRANT_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION

    @JvmStatic
    fun goSysOTA(context: Context) {
        // Uses a vendor-specific action. startActivity throws ActivityNotFoundException where no
        // activity handles it, and nothing in this method catches that.
        val ota = Intent("oneplus.intent.action.CheckUpdate")
        ota.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(ota)
    }

    @JvmStatic
    fun goSysSettings(context: Context) {
        val localIntent = Intent()
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds package:<packageName> so that the settings screen opens on this app's own details
        // page.
        localIntent.data = Uri.fromParts("package", context.packageName, null)
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(localIntent)
    }

    @JvmStatic
    fun goToNotificationSetting(context: Context) {
        var intent: Intent
        // The per-app notification screen is used from Android O onward. Older versions fall back
        // to the app-details page for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setData(Uri.parse("package:" + context.packageName));
        }
        context.startActivity(intent)
    }


    @JvmStatic
    fun gotoAppMarket(context: Context, appPkg: String, marketPkg: String?) {
        try {
            // An empty appPkg returns without launching. Any failure inside is only printed,
            // including ActivityNotFoundException when no store handles market URIs.
            if (TextUtils.isEmpty(appPkg)) return

            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A null or empty marketPkg leaves the intent unpinned. launchActivityWithDynamic
            // passes an empty string here.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // Assigning flags replaces any earlier flags, leaving only NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun isActivity(context: Context?): Boolean {
        return context is Activity
    }

    /**
     * Returns false when the JSON fails to parse, when the data list is empty, or when
     * startActivity throws anything other than ActivityNotFoundException. Returns true after a
     * launch and after the store fallback. It also returns true when parsing yields null, for
     * example for a null jsonStr, and in that case nothing is started.
     */
    @JvmStatic
    fun launchActivityWithDynamic(context: Context, jsonStr: String?): Boolean {
        val extraOBean: ExtraOBean?
        try {
            extraOBean = Gson().fromJson(jsonStr, ExtraOBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // Only the first IntentBean is used; any further entries are ignored.
        val realData: IntentBean? = extraOBean?.let { if (it.data.isEmpty()) return false else it.data[0] }
        if (realData != null) {
            val intent = Intent()
            val flag = realData.getFlag()
            // A flag of -1 means no flags were given. For example, 0x10000001 (NEW_TASK plus
            // READ_URI) becomes 0x10000000 after masking.
            if (flag != -1) {
                intent.setFlags(flag and URI_GRANT_FLAGS.inv())
            }
            val extras = realData.getExtras()
            if (extras != null) {
                val entryIterator = extras.entries.iterator()
                while (entryIterator.hasNext()) {
                    var entry = entryIterator.next()
                    val value: ExtraBean? = (entry as MutableMap.MutableEntry<String, ExtraBean>).value
                    // Entries that lack a key, a value, a type or extra text are skipped.
                    if (entry.key == null || value == null || value.type == null || value.extra == null) continue
                    val type = value.type
                    if (type != null) {
                        // The type name selects the primitive overload of putExtra. An unlisted
                        // type is dropped. Text that does not convert makes the conversion throw,
                        // as with "int" and "abc". "char" keeps only the first character, and
                        // "boolean" is true only for "true", ignoring case.
                        when (type) {
                            "String" -> {
                                intent.putExtra(entry.key, value.extra)
                            }
                            "double" -> {
                                intent.putExtra(entry.key, value.extra.toDouble())
                            }
                            "int" -> {
                                intent.putExtra(entry.key, value.extra.toInt())
                            }
                            "byte" -> {
                                intent.putExtra(entry.key, value.extra.toByte())
                            }
                            "char" -> {
                                intent.putExtra(entry.key, value.extra[0])
                            }
                            "long" -> {
                                intent.putExtra(entry.key, value.extra.toLong())
                            }
                            "boolean" -> {
                                intent.putExtra(entry.key, value.extra.toBoolean())
                            }
                            "float" -> {
                                intent.putExtra(entry.key, value.extra.toFloat())
                            }
                            "short" -> {
                                intent.putExtra(entry.key, value.extra.toShort())
                            }
                        }
                    }
                }
            }
            // The URL is set as data first. In the implicit branch below, a data field or a type
            // field replaces it, because setType clears the data.
            if (!TextUtils.isEmpty(realData.getUrl())) {
                intent.setData(Uri.parse(realData.url))
            }
            // An explicit package plus class wins, and action, data, type and categories are then
            // ignored. Otherwise the intent is resolved implicitly from those fields.
            if (!TextUtils.isEmpty(realData.packageName) && !TextUtils.isEmpty(realData.className)) {
                intent.setClassName(realData.packageName, realData.className)
            } else {
                if (!TextUtils.isEmpty(realData.action)) {
                    intent.setAction(realData.action)
                }
                // setDataAndType is needed because setData and setType each clear the other.
                if (!TextUtils.isEmpty(realData.data) && !TextUtils.isEmpty(realData.type)) {
                    intent.setDataAndType(Uri.parse(realData.data), realData.type)
                } else if (!TextUtils.isEmpty(realData.data)) {
                    intent.setData(Uri.parse(realData.data))
                } else if (!TextUtils.isEmpty(realData.type)) {
                    intent.setType(realData.type)
                }
                val category = realData.getCategory()
                if (category != null) {
                    val it = category.iterator()
                    while (it.hasNext()) {
                        intent.addCategory(it.next())
                    }
                }
            }
            try {
                context.startActivity(intent)

            } catch (e: ActivityNotFoundException) {
                // When no activity matches, the store page for packageName opens with no store
                // pinned, and the call still counts as success.
                gotoAppMarket(context, realData.packageName, "")
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun startDialActivity(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Rounds to the nearest pixel for positive input. For example, 16dp at density 2.75 gives 44 +
     * 0.5 = 44.5, which truncates to 44.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Opens the same target as the one-argument variant but starts it for a result with request
     * code code. When no Activity can be found behind the context, nothing is started.
     */
    @JvmStatic
    fun goToNotificationSetting(context: Context, code: Int) {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
        }
        getActivityByContextInner(context)?.startActivityForResult(intent, code)
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears, and also checks each layer for a
     * DecorContext that holds an Activity. Returns null for a null context, for a base that is not
     * a wrapper, or for a chain with no Activity.
     */
    private fun getActivityByContextInner(context: Context?): Activity? {
        if (context == null) return null

        // Records visited wrappers so that a chain that loops back on itself can be detected.
        val list: MutableList<Context> = ArrayList()
        var con = context

        while (con is ContextWrapper) {
            if (con is Activity) {
                return con
            }

            val decodeContext = getActivityFromDecorContext(con)
            if (decodeContext != null) return decodeContext
            list.add(con)

            con = con.baseContext
            // stop on a missing base context or a cycle of wrappers
            if (con == null || list.contains(con)) {
                return null
            }
        }

        return null
    }

    private fun getActivityFromDecorContext(context: Context?): Activity? {
        if (context == null) return null
        // The class is matched by name because this framework class is not public API. Reflection
        // reads its private mActivityContext weak reference; any lookup failure or a cleared
        // reference yields null.
        if (context.javaClass.name == "com.android.internal.policy.DecorContext") {
            try {
                val field =
                    context.javaClass.getDeclaredField("mActivityContext")
                field.isAccessible = true
                val weakReference = field[context] as WeakReference<Activity>
                return weakReference.get()
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }
}
