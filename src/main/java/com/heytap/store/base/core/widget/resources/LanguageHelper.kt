package com.heytap.store.base.core.widget.resources

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.Apps
import java.util.Locale

/**
 * The store language. init applies the locale the listener loads (cached choice, region default
 * or the system's); applyLanguage switches it and the listener caches the choice.
 */
object LanguageHelper {

    interface OnLanguageChangeListener {
        fun onCacheLanguageLocale(locale: Locale)
        fun onLoadDefaultLanguage(): Locale
    }

    private var listener: OnLanguageChangeListener? = null
    private var currentLocale: Locale? = null
    private val systemLocale: Locale = Locale.getDefault()

    @JvmStatic
    fun init(application: Application, listener: OnLanguageChangeListener) {
        this.listener = listener
        if (Apps.application == null) Apps.application = application
        setLocale(application, listener.onLoadDefaultLanguage())
    }

    @JvmStatic
    fun getSystemLocale(): Locale {
        val locales = Resources.getSystem().configuration.locales
        return if (locales.isEmpty) systemLocale else locales[0]
    }

    @JvmStatic
    fun getCurrentLocale(): Locale = currentLocale ?: Locale.getDefault()

    /** Applies locale, then recreates the shown activity when it is of class activityClass. */
    @JvmStatic
    fun applyLanguage(context: Context, locale: Locale, activityClass: Class<out Activity>) {
        setLocale(context, locale)
        val current = ActivityHelper.currentActivity()
        if (current != null && activityClass.isInstance(current)) current.recreate()
    }

    /** Applies locale; when restart is true, starts intent as a fresh task. */
    @JvmStatic
    fun applyLanguage(context: Context, locale: Locale, intent: Intent, restart: Boolean) {
        setLocale(context, locale)
        if (restart && intent.component != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /** Applies locale and starts the app again from its launcher activity. */
    @JvmStatic
    fun applyLanguageAndRelaunchApp(context: Context, locale: Locale) {
        setLocale(context, locale)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(launch)
    }

    private fun setLocale(context: Context, locale: Locale) {
        currentLocale = locale
        Locale.setDefault(locale)
        listener?.onCacheLanguageLocale(locale)
        updateResources(context.applicationContext.resources, locale)
        if (context.resources !== context.applicationContext.resources) updateResources(context.resources, locale)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(resources: Resources, locale: Locale) {
        val config = Configuration(resources.configuration)
        config.setLocales(LocaleList(locale))
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** The application's resources in the current store language. */
    internal fun localizedResources(application: Application): Resources {
        val resources = application.resources
        val locale = currentLocale ?: return resources
        if (resources.configuration.locales.isEmpty || resources.configuration.locales[0] != locale) {
            updateResources(resources, locale)
        }
        return resources
    }
}
