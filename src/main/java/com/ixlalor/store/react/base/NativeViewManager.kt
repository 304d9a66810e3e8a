/*
 * Exposes a video player to JS as "ReactVideoTextureView". Each instance is a FrameLayout whose
 * only child is an RNVideoTextureView. Props are turned into calls on that child, and every prop
 * does nothing when the child cannot be found. Most boolean props act only when true, while play
 * and mute choose between two calls either way. The player's callbacks are sent to JS as bubbling
 * events through RCTEventEmitter, addressed by the frame's id.
 */
package com.ixlalor.store.react.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.bridge.Arguments
import com.ixlalor.store.view.RNVideoTextureView

class NativeViewManager : SimpleViewManager<FrameLayout>() {
    val REACT_CLASS = "ReactVideoTextureView"

    var videoUrl: String? = null

    override fun getName(): String {
        return REACT_CLASS
    }

    @ReactProp(name = "videoUrl")
    fun setVideoUrl(view: View, videoUrl: String?) {
        // A null URL is passed on as an empty path.
        val videoTextureView = getVideoTextureView(view)
        videoTextureView?.let {
            it.setVideoPath(videoUrl ?: "")
        }
    }

    /**
     * Returns child 0 only when it is an RNVideoTextureView; a non-ViewGroup, an empty group or
     * another first child gives null.
     */
    private fun getVideoTextureView(view: View): RNVideoTextureView? {
        if ((view as? ViewGroup)?.childCount ?: 0 > 0) {
            val item = (view as? ViewGroup)?.getChildAt(0)
            if (item is RNVideoTextureView) {
                return item
            }
        }
        return null
    }

    @ReactProp(defaultBoolean = false, name = "stop")
    fun stop(view: View, stop: Boolean?) {
        if (stop == true) {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.let {
                it.stop()
            }
        }
    }

    @ReactProp(defaultBoolean = false, name = "reset")
    fun reset(view: View, reset: Boolean?) {
        if (reset == true) {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.let {
                it.reset()
            }
        }
    }

    @ReactProp(defaultBoolean = false, name = "repeat")
    fun setRepeat(view: View, repeat: Boolean) {
        val videoTextureView = getVideoTextureView(view)
        videoTextureView?.setLoopingPlay(repeat)
    }

    @ReactProp(defaultBoolean = true, name = "init")
    fun init(view: View, init: Boolean?) {
        if (init == true) {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.let {
                it.initListeners()
            }
        }
    }

    @ReactProp(defaultBoolean = false, name = "play")
    fun play(view: View, play: Boolean?) {
        if (play == true) {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.let {
                it.resume()
            }
        } else {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.let {
                it.pause()
            }
        }
    }

    @ReactProp(defaultBoolean = true, name = "mute")
    fun mute(view: View, mute: Boolean?) {
        if (mute == true) {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.let {
                it.mute()
            }
        } else {
            val videoTextureView = getVideoTextureView(view)
            videoTextureView?.let {
                it.setVolume(100F)
            }
        }
    }

    /**
     * Maps each native event name to the JS handler it bubbles to, for example onNativePlayEvent
     * to onPlayEvent; the names passed to receiveEvent below must match these keys.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        builder.put(
            "onNativePlayEvent", MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onPlayEvent")
            )
        )
        builder.put(
            "onNativeIsPlayingChanged", MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onIsPlayingChanged")
            )
        )
        return builder.build()
    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        val frameLayout = FrameLayout(reactContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val videoTextureView = RNVideoTextureView(reactContext)
        // Fetched once per instance and captured by both callbacks.
        val eventEmitter: RCTEventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        videoTextureView.setVideoPlayerListener(object : RNVideoTextureView.VideoPlayerListener {
            override fun onPlayEvent(code: Int) {
                // Sends the player's code as {code}, addressed by the frame's current id.
                val event = Arguments.createMap()
                event.putInt("code", code)
                eventEmitter.receiveEvent(frameLayout.id, "onNativePlayEvent", event)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                val event = Arguments.createMap()
                // Sends {isPlaying}, addressed the same way as the play event.
                event.putBoolean("isPlaying", isPlaying)
                eventEmitter.receiveEvent(frameLayout.id, "onNativeIsPlayingChanged", event)
            }
        })
        // Added as child 0 at full size, where getVideoTextureView expects it.
        frameLayout.addView(videoTextureView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return frameLayout
    }

}
