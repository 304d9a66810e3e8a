/*
 * Bridges a BannerView carousel into React Native as the "BannerView" component. Each instance is
 * a FrameLayout whose only child is a BannerView, and props are forwarded to that child. The
 * "index" prop only records a start position per host view; it is applied when "jsonString" next
 * arrives, so sending index before data matters. Page-change callbacks from the banner become
 * direct events addressed by the FrameLayout's React id, sent through the dispatcher captured at
 * view creation.
 */
package com.ixlalor.store.react.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.EventDispatcher
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.store.react.base.event.PageScrollEvent
import com.ixlalor.store.react.base.event.PageScrollStateChangedEvent
import com.ixlalor.store.react.base.event.PageSelectedEvent
import com.ixlalor.store.view.BannerView
import com.youth.banner.listener.OnPageChangeListener
import java.util.WeakHashMap

class BannerNativeViewManager : ViewGroupManager<FrameLayout>() {
    /**
     * Component name that JS uses to refer to this view.
     */
    val REACT_CLASS = "BannerView"
    private lateinit var eventDispatcher: EventDispatcher
    /**
     * Last index set on any banner. Each banner's own index is kept in bannerIndexes and read only
     * when "jsonString" arrives, so a new index takes effect on the next data update.
     */
    private var currentIndex = 0
    /**
     * Per-host-view start index, keyed weakly so an entry goes away once its FrameLayout is no
     * longer referenced.
     */
    private val bannerIndexes = WeakHashMap<View, Int>()

    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Returns child 0 only when it is a BannerView; a non-ViewGroup, an empty group or any other
     * first child gives null, and callers then skip the update.
     */
    private fun getBannerView(view: View): BannerView? {
        if ((view as? ViewGroup)?.childCount ?: 0 > 0) {
            val item = (view as? ViewGroup)?.getChildAt(0)
            if (item is BannerView) {
                return item
            }
        }
        return null
    }

    @ReactProp(name = "index")
    fun setCurrentIndex(view: View, index: Int?) {
        // A null index is stored as 0, both globally and for this view.
        currentIndex = index ?: 0
        bannerIndexes[view] = index ?: 0
    }

    @ReactProp(name = "jsonString")
    fun setState(view: View, jsonString: String?) {
        // A null jsonString returns without touching the banner; a view that never got an index
        // starts at 0.
        getBannerView(view)?.setData(jsonString ?: return, bannerIndexes[view] ?: 0)
    }

    /**
     * Each key pairs the native event name with the JS callback prop that receives it, so the name
     * each event reports must match one of these keys.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Map<String, String>> {
        return MapBuilder.of(
            "topPageScroll",
            MapBuilder.of("registrationName", "onPageScroll"),
            "topPageScrollStateChanged",
            MapBuilder.of("registrationName", "onPageScrollStateChanged"),
            "topPageSelected",
            MapBuilder.of("registrationName", "onPageSelected")
        )
    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        // Reassigned on every new instance and shared by all listeners; the !! throws if
        // UIManagerModule is unavailable.
        eventDispatcher = reactContext.getNativeModule(UIManagerModule::class.java)!!.eventDispatcher
        val frameLayout = FrameLayout(reactContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val bannerView: BannerView = BannerView(reactContext).apply {
            setPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // frameLayout.id is read when the event fires rather than here, so it carries
                    // the id React assigns to the view after creation.
                    eventDispatcher.dispatchEvent(PageSelectedEvent(frameLayout.id, position))
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    LogUtils.log("ViewPager onPageScrolled: $position")
                    eventDispatcher.dispatchEvent(PageScrollEvent(frameLayout.id, position, positionOffset))
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Only states 0, 1 and 2 are mapped, for example 1 becomes "dragging"; any
                    // other value throws instead of being forwarded.
                    val pageScrollState = when (state) {
                        0 -> "idle"
                        1 -> "dragging"
                        2 -> "settling"
                        else -> throw IllegalStateException("Unsupported pageScrollState")
                    }
                    eventDispatcher.dispatchEvent(PageScrollStateChangedEvent(frameLayout.id, pageScrollState))
                }
            })
        }

        // Added as child 0 at full size, which is the position getBannerView looks at.
        frameLayout.addView(bannerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        return frameLayout
    }
}
