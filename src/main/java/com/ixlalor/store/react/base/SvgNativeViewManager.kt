/*
 * Exposes a native image view to React Native. Each instance is a FrameLayout whose first child is
 * an ImageView, and the prop setters find that child again through getImageView. The url prop
 * hands the address to ImageLoader, and a null or empty address, a loader failure or a null bitmap
 * each send onNativeImageLoadFailure, which JavaScript receives as onImageLoadFailure. The
 * isDarkMode prop tints the same ImageView, and both setters return early while the hosting
 * Activity is destroyed or finishing. The event emitter is taken in createViewInstance, so failure
 * events can only be sent once a view has been created.
 */
package com.ixlalor.store.react.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.imageloader.RequestListener

class SvgNativeViewManager: SimpleViewManager<FrameLayout>() {

    /**
     * Name that JavaScript uses to look up this component, returned by getName.
     */
    val REACT_CLASS = "ReactSvgImageView"

    /**
     * Overwritten by every createViewInstance call and shared by all views of this manager; while
     * it is null, the safe calls drop failure events.
     */
    var eventEmitter: RCTEventEmitter? = null

    // Unwraps ContextWrapper chains to reach the hosting Activity.
    private fun findActivity(context: Context): Activity? {
        return if (context is Activity) {
            context
        } else if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else {
            null
        }
    }

    /**
     * Returns a child only when the view is a ViewGroup with at least one child and that child is
     * an ImageView; otherwise null, so the callers' ?. calls do nothing.
     */
    private fun getImageView(view: View): ImageView? {
        val parent = view as? ViewGroup
        var imgView: ImageView? = null
        if ((parent?.childCount ?: 0) > 0) {
            val firstChild = parent?.getChildAt(0)
            if (firstChild is ImageView) {
                imgView = firstChild
            }
        }
        return imgView
    }

    /**
     * Maps the native event name to the bubbled prop name that JavaScript listens on.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        return MapBuilder.builder<String, Any>()
                .put("onNativeImageLoadFailure", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onImageLoadFailure")))
                .build()
    }

    override fun getName(): String {
        return REACT_CLASS
    }


    @ReactProp(name = "isDarkMode", defaultBoolean = false)
    fun setColorFilter(view: View, isDarkMode: Boolean) {
        val imageView = getImageView(view)

        val context = view.context
        val activity = findActivity(context)
        // When no Activity is found in the context chain, both checks compare null with true and
        // are false, so the setter carries on.
        if (activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }

        // Tints the image opaque white in dark mode, else opaque black.
        if (isDarkMode) {
            imageView?.setColorFilter(Color.WHITE)
        } else {
            imageView?.setColorFilter(Color.BLACK)
        }
    }

    @ReactProp(name = "url")
    fun setUrl(view: View, url: String?) {

        val imageView = getImageView(view)

        val context = view.context
        val activity = findActivity(context)
        if (activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }


        // A null or empty URL reports failure at once without calling the loader.
        if (url == null || url.isEmpty()) {
            eventEmitter?.receiveEvent(view.id, "onNativeImageLoadFailure",
                Arguments.createMap())
            return
        }

        // Without an ImageView nothing is loaded and no event is sent.
        imageView?.let {
            ImageLoader.load(url).into(it,
                object : RequestListener {
                    override fun onFailure(throwable: Throwable?) {
                        eventEmitter?.receiveEvent(view.id, "onNativeImageLoadFailure",
                            Arguments.createMap())
                    }

                    override fun onReady(resource: Bitmap?) {
                        // A null bitmap is treated as a failure, so JavaScript also gets one
                        // failure event in this case.
                        if(resource == null){
                            onFailure(null)
                        }
                    }
                }
            )
        }

    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {

        eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)

        val layout = FrameLayout(reactContext)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val imageView = ImageView(reactContext)
        // Added as the only child, so getImageView finds it at index 0.
        layout.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        return layout
    }
}
