/*
 * Re-themes every activity as it is created, by acting as the application's activity lifecycle
 * callback. onActivityCreated reads the activity's manifest theme and may switch the activity to
 * defaultTheme. It then hands the activity and themeType to applyTheme, and lays the manifest
 * theme back over the result. The other lifecycle callbacks do nothing. The isThemeType accessors
 * compare the same shared themeType field.
 */
package com.heytap.nearx.uikit

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

import com.heytap.nearx.uikit.log.NearLog

internal object NearManager : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        val theme: Int
        // getActivityInfo throws NameNotFoundException when the component cannot be resolved, so
        // the error is logged and -1 stands for "no theme known".
        theme = try {
            val info = activity.packageManager.getActivityInfo(activity.componentName, 0)
            info.themeResource
        } catch (error: PackageManager.NameNotFoundException) {
            NearLog.e(error)
            -1
        }

        // The activity's base theme is replaced only when a default is configured and differs from
        // the manifest theme, which avoids reapplying the same theme.
        if (defaultTheme != -1 && theme != defaultTheme) activity.setTheme(defaultTheme)

        applyTheme(activity, themeType)

        // applyStyle with force true runs after setTheme and applyTheme, so the manifest theme's
        // attributes override the default's; in the reverse order, setTheme would discard them.
        if (theme != -1) {
            activity.theme.applyStyle(theme, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    private fun applyTheme(activity: Activity,
                           themeType: Int
    ) {
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity,
                                             outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * -1 matches none of the isThemeType accessors, which test for 1 through 5.
     */
    private var themeType = -1
    /**
     * While this is -1, onActivityCreated never calls setTheme.
     */
    private var defaultTheme = -1

    @JvmStatic
    val isThemeType1: Boolean
        get() = themeType == 1

    @JvmStatic
    fun isThemeType2(): Boolean = themeType == 2

    @JvmStatic
    val isThemeType3: Boolean
        get() = themeType == 3

    @JvmStatic
    val isThemeType4: Boolean
        get() = themeType == 4

    @JvmStatic
    val isThemeType5: Boolean
        get() = themeType == 5
}
