/*
 * Exposes home-page helpers to JS: the store page size, an empty product-params JSON, and
 * restyling of the pull-to-refresh header. The header is reached through the
 * PullToRefreshNativeViewManager passed to the constructor, whose smartRefresh may be null, so
 * each step checks it. With a URL, Glide loads a bitmap, updateHeader blurs a small corner of it
 * on a background thread and then sets the header background and hint colour on the UI thread.
 * Without a URL, lightMode alone picks a split background and a hint colour.
 */
package com.ixlalor.store.react.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.tools.ContextGetterUtils
import com.ixlalor.mall.util.BitmapUtils
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.HashMap

class HomeNativeModule(var context: ReactApplicationContext, var refreshNativeViewManager: PullToRefreshNativeViewManager) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return "HomeNativeModule"
    }

    override fun getConstants(): MutableMap<String, Any?>? {
        // Exports no constants; a new empty map is returned on each call.
        return HashMap()
    }

    @ReactMethod
    fun getStorePageSize(callback: Callback) {
        callback.invoke(ConfigManagerDataHelper.getStorePageSize())
    }

    @ReactMethod
    fun productParams(callback: Callback) {
        // Always hands the JSON of an empty map to the callback.
        return callback.invoke(Gsons.toJson(mutableMapOf<Any, Any>()))
    }

    @ReactMethod
    fun updateRefreshHeader(url: String, lightMode: Int) {
        // Runs on the UI thread because it touches views; smartRefresh is read once here, so the
        // Glide callbacks use the layout that existed when the call started.
        runOnUiThread {
            val smartRefresh = refreshNativeViewManager.smartRefresh
            // A non-empty URL takes the image path; an empty one falls back to lightMode.
            if (url.isNotEmpty()) {
                Glide.with(ContextGetterUtils.getContext()).asBitmap()
                    .load(Uri.parse(url)).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            updateHeader(smartRefresh, resource)
                        }

                        // On a failed load, the header gets the split background built with true
                        // and the theme hint colour, whatever lightMode was.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (smartRefresh != null) {
                                smartRefresh.background = BitmapDrawable(
                                    context.resources,
                                    BitmapUtils.createSplitBackground(true)
                                )
                            }
                            val tips = context.resources.getColor(
                                com.heytap.store.base.widget.R.color.color_refresh_hint, context.theme
                            )
                            if (smartRefresh != null) {
                                smartRefresh.findViewById<TextView>(com.ixlalor.store.R.id.tv_hint)
                                    ?.setTextColor(tips)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                // lightMode 0 gives white hint text and createSplitBackground(true); any other
                // value, such as 1, gives the theme hint colour and createSplitBackground(false).
                if (lightMode == 0) {
                    if (smartRefresh != null) {
                        smartRefresh.findViewById<TextView>(com.ixlalor.store.R.id.tv_hint)
                            ?.setTextColor(Color.WHITE)
                    }
                } else {
                    val tips = context.resources.getColor(
                        com.heytap.store.base.widget.R.color.color_refresh_hint, context.theme
                    )
                    if (smartRefresh != null) {
                        smartRefresh.findViewById<TextView>(com.ixlalor.store.R.id.tv_hint)
                            ?.setTextColor(tips)
                    }
                }
                if (smartRefresh != null) {
                    smartRefresh.background = BitmapDrawable(
                        context.resources,
                        BitmapUtils.createSplitBackground(lightMode == 0)
                    )
                }
            }
        }
    }

    /**
     * Crops the top-left corner at most 10 by 10 pixels, so a 1080x400 image yields 10x10 and a
     * 6x400 image yields 6x10. It then blurs that crop off the UI thread and applies it on the UI
     * thread. A null refreshLayout still costs the crop and blur, but nothing is applied.
     */
    internal fun updateHeader(refreshLayout: SmartRefreshLayout?, resource: Bitmap) {
        doAsync {
            val bitmap = Bitmap.createBitmap(
                resource,
                0,
                0,
                resource.width.coerceAtMost(10),
                resource.height.coerceAtMost(10)
            )
            val blur = BitmapUtils.blurBitmap(bitmap, ContextGetterUtils.getContext(), 0.2f, 25f)
            runOnUiThread {
                val tvHint = refreshLayout?.findViewById<TextView>(com.ixlalor.store.R.id.tv_hint)
                // True when the blurred crop is dark, which selects white hint text for contrast;
                // a light crop gets the theme hint colour.
                val white = BitmapUtils.isDarkBitmap(blur)
                refreshLayout?.background = BitmapDrawable(
                    context.resources, BitmapUtils.addWhiteBottomHalf(blur)
                )
                if (white) {
                    tvHint?.setTextColor(Color.WHITE)
                } else {
                    tvHint?.setTextColor(
                        context.resources.getColor(
                            com.heytap.store.base.widget.R.color.color_refresh_hint,
                            context.theme
                        )
                    )
                }
            }
        }
    }

}
