/*
 * Exposes NonSingleVideoTextureView to React Native, wrapped in a FrameLayout with the video view
 * as its first child. Each prop setter finds that child with getVideoTextureView and turns the
 * prop into a call on it, and does nothing if the child is missing. Playback callbacks from the
 * view's VideoPlayerListener go back to JavaScript as onNativePlayEvent and
 * onNativeIsPlayingChanged, addressed by the FrameLayout's id, and arrive as onPlayEvent and
 * onIsPlayingChanged. Boolean props act as commands: init, reset and stop act only when true,
 * while mute and play pick one of two calls.
 */
package com.ixlalor.store.react.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.util.NumberConvertUtil
import com.ixlalor.store.view.NonSingleVideoTextureView
import com.ixlalor.store.view.RNVideoTextureView

class VideoViewManager : SimpleViewManager<FrameLayout>() {

    val REACT_CLASS = "ReactNonSingleVideoTextureView"
    var videoUrl: String? = null

    /**
     * Returns the first child only when it is a NonSingleVideoTextureView; any other layout gives
     * null.
     */
    private fun getVideoTextureView(view: View): NonSingleVideoTextureView? {
        val parent = view as? ViewGroup
        var nonSingleVideoTextureView: NonSingleVideoTextureView? = null
        if ((parent?.childCount ?: 0) > 0) {
            val firstChild = parent?.getChildAt(0)
            if (firstChild is NonSingleVideoTextureView) {
                nonSingleVideoTextureView = firstChild
            }
        }
        return nonSingleVideoTextureView
    }

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        return MapBuilder.builder<String, Any>()
            .put(
                "onNativePlayEvent",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onPlayEvent"))
            )
            .put(
                "onNativeIsPlayingChanged",
                MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of("bubbled", "onIsPlayingChanged")
                )
            )
            .build()
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    @ReactProp(name = "init", defaultBoolean = true)
    fun init(view: View, init: Boolean?) {
        // False or null leaves the listeners as they are.
        if (init == true) {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.initListeners()
        }
    }

    @ReactProp(name = "mute", defaultBoolean = true)
    fun mute(view: View, mute: Boolean?) {
        // False or null unmutes by setting the volume to 100f.
        if (mute == true) {
            getVideoTextureView(view)?.mute()
        } else {
            getVideoTextureView(view)?.setVolume(100f)
        }
    }

    @ReactProp(name = "play", defaultBoolean = false)
    fun play(view: View, play: Boolean?) {
        // False or null pauses, so a prop that flips back to false stops playback again.
        if (play == true) {
            getVideoTextureView(view)?.resume()
        } else {
            getVideoTextureView(view)?.pause()
        }
    }

    @ReactProp(name = "reset", defaultBoolean = false)
    fun reset(view: View, reset: Boolean?) {
        if (reset == true) {
            getVideoTextureView(view)?.reset()
        }
    }

    @ReactProp(name = "height")
    fun setHeight(view: View, height: Int) {
        getVideoTextureView(view)?.let {
            val layoutParams = it.layoutParams
            if (layoutParams != null) {
                // The Int is turned into a string and parsed to a float, then converted from dp to
                // pixels; for example, 200 becomes 200f and then dp2px(200f) pixels.
                val resHeight = NumberConvertUtil.toFloatOrZero(height.toString())

                layoutParams.height = SizeUtils.dp2px(resHeight)
                // Assigning the params back makes the view lay itself out again; changing the
                // object in place alone would not do this.
                it.layoutParams = layoutParams
            }
        }
    }

    @ReactProp(name = "repeat", defaultBoolean = false)
    fun setRepeat(view: View, repeat: Boolean) {
        getVideoTextureView(view)?.setLoopingPlay(repeat)
    }

    /**
     * Works like setHeight, but for the width.
     */
    @ReactProp(name = "width")
    fun setWidth(view: View, width: Int) {
        getVideoTextureView(view)?.let {
            val layoutParams = it.layoutParams
            if (layoutParams != null) {
                val resWidth = NumberConvertUtil.toFloatOrZero(width.toString())

                layoutParams.width = SizeUtils.dp2px(resWidth)
                it.layoutParams = layoutParams
            }
        }
    }

    @ReactProp(name = "stop", defaultBoolean = false)
    fun stop(view: View, stop: Boolean?) {
        if (stop == true) {
            getVideoTextureView(view)?.stop()
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        val layout = FrameLayout(reactContext)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Typed as RNVideoTextureView so that the listener is set through that base type.
        val videoView: RNVideoTextureView = NonSingleVideoTextureView(reactContext)
        val emitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        videoView.setVideoPlayerListener(object : RNVideoTextureView.VideoPlayerListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                val map = Arguments.createMap()
                map.putBoolean("isPlaying", isPlaying)
                // Uses the FrameLayout's id, the view React knows, rather than the inner video
                // view's id; the id is read when the callback runs.
                emitter.receiveEvent(layout.id, "onNativeIsPlayingChanged", map)
            }

            override fun onPlayEvent(code: Int) {
                val map = Arguments.createMap()
                map.putInt("code", code)
                emitter.receiveEvent(layout.id, "onNativePlayEvent", map)
            }
        })
        // Added as the only child, so getVideoTextureView finds it at index 0.
        layout.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        return layout
    }

    @ReactProp(name = "videoUrl")
    fun setVideoUrl(view: View, url: String?) {
        // A null URL is passed on as an empty string.
        getVideoTextureView(view)?.setVideoPath(url ?: "")
    }
}
