/*
 * Implements ResourcesDelegate over the application's Resources. app() prefers the application
 * given to initialize, falls back to Apps.application, and throws IllegalStateException when
 * neither is set. Every lookup except drawables goes through getAppResources, which asks
 * LanguageHelper to bring the configuration to the current store locale when it differs. This way
 * strings and dimensions follow a language switch.
 */
package com.heytap.store.base.core.widget.resources

import android.app.Application
import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.heytap.store.base.core.util.Apps

/**
 * App resources for code without a Context. initialize (at start-up) records the application; its
 * resources follow the language LanguageHelper applied.
 */
object ResourcesHelper : ResourcesDelegate {

    private var application: Application? = null

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
        // Fills Apps.application only when nothing has recorded it yet, so an earlier value is
        // kept.
        if (Apps.application == null) Apps.application = application
    }

    private fun app(): Application =
        application ?: Apps.application ?: throw IllegalStateException("ResourcesHelper is not initialized")

    override fun getAppResources(): Resources = LanguageHelper.localizedResources(app())

    /**
     * The application theme resolves colors that depend on theme attributes.
     */
    override fun getAppColor(colorResId: Int): Int = getAppResources().getColor(colorResId, app().theme)

    override fun getAppString(stringRes: Int, vararg formatArgs: Any?): String? =
        getAppResources().getString(stringRes, *formatArgs)

    override fun getAppString(stringRes: Int): String? = getAppResources().getString(stringRes)

    override fun getAppStringArray(arrayResId: Int): Array<String?>? =
        getAppResources().getStringArray(arrayResId).map { it as String? }.toTypedArray()

    override fun getAppDimension(dimenResId: Int): Float = getAppResources().getDimension(dimenResId)

    override fun getAppDimensionPixelOffset(dimenResId: Int): Int = getAppResources().getDimensionPixelOffset(dimenResId)

    override fun getAppDimensionPixelSize(dimenResId: Int): Int = getAppResources().getDimensionPixelSize(dimenResId)

    /**
     * Drawables are read through the Context rather than getAppResources, so they skip the locale
     * update.
     */
    override fun getAppDrawable(drawableResId: Int): Drawable? = ContextCompat.getDrawable(app(), drawableResId)

    /** android.resource://package/type/name of a resource id. */
    override fun getAppResourcesPath(resourcesId: Int): String? {
        val res = getAppResources()
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + res.getResourcePackageName(resourcesId) + "/" +
            res.getResourceTypeName(resourcesId) + "/" + res.getResourceEntryName(resourcesId)
    }
}
