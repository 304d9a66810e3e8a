/*
 * Sets up resource access and image loading at start-up and also acts as a ResourcesDelegate.
 * initialize first gives the application to ResourcesHelper, then builds a Coil-based engine for
 * ImageLoader. Every getApp method passes its arguments unchanged to ResourcesHelper, so these
 * lookups depend on initialize having run.
 */
package com.ixlalor.mall.context.initializer

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.widget.ImageLoader
import com.heytap.store.base.core.widget.resources.CoilImageEngine
import com.heytap.store.base.core.widget.resources.ResourcesDelegate
import com.heytap.store.base.core.widget.resources.ResourcesHelper

/**
 * 布局相关拦截
 */
class ViewLayerApplicationInitializer : ApplicationInitializer, ResourcesDelegate {

    /**
     * Holds the ResourcesHelper object itself, so the forwarding methods act on the same object
     * that initialize sets up.
     */
    private val resourcesHelper: ResourcesHelper = ResourcesHelper

    companion object : ApplicationInitializerCreator<ViewLayerApplicationInitializer> {

        override fun createInitializer(parameter: Map<*, *>) =
            ViewLayerApplicationInitializer().apply { }

    }

    override fun initialize(application: Application) {
        ResourcesHelper.initialize(application)

        initImageLoader(application)
    }

    override fun getAppResources(): Resources {
        return resourcesHelper.getAppResources()
    }

    override fun getAppColor(colorResId: Int): Int {
        return resourcesHelper.getAppColor(colorResId)

    }

    /**
     * The spread operator passes formatArgs on as separate arguments, not as one array argument.
     */
    override fun getAppString(stringRes: Int, vararg formatArgs: Any?): String? {
        return resourcesHelper.getAppString(stringRes, *formatArgs)
    }

    override fun getAppString(stringRes: Int): String? {
        return resourcesHelper.getAppString(stringRes)
    }

    /**
     * String and array results are nullable, so callers must handle a null coming from the helper.
     */
    override fun getAppStringArray(arrayResId: Int): Array<String?>? {
        return resourcesHelper.getAppStringArray(arrayResId)
    }

    override fun getAppDimension(dimenResId: Int): Float {
        return resourcesHelper.getAppDimension(dimenResId)
    }

    override fun getAppDimensionPixelOffset(dimenResId: Int): Int {
        return resourcesHelper.getAppDimensionPixelOffset(dimenResId)
    }

    override fun getAppDimensionPixelSize(dimenResId: Int): Int {
        return resourcesHelper.getAppDimensionPixelSize(dimenResId)
    }

    override fun getAppDrawable(drawableResId: Int): Drawable? {
        return resourcesHelper.getAppDrawable(drawableResId)
    }

    override fun getAppResourcesPath(resourcesId: Int): String? {
        return resourcesHelper.getAppResourcesPath(resourcesId)
    }

    /**
     * The engine is built with GIF and SVG decoding turned on and wrapped in an
     * ImageLoader.Builder. ImageLoader.init receives that builder, not a built loader.
     */
    private fun initImageLoader(application: Application) {
        val imageEngine = CoilImageEngine.Builder(application)
            .supportGif(true)
            .supportSvg(true)
            .build()
        ImageLoader.init(ImageLoader.Builder(imageEngine))
    }

}
