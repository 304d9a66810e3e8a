/*
 * Provides a React Native container view named ReactSkeletonView. Each instance is a FrameLayout
 * holding a single SkeletonView that fills it, and React's children are placed inside that
 * SkeletonView. The state prop shows or hides the skeleton. The child and prop methods find the
 * SkeletonView as child 0, so they rely on the structure built in createViewInstance.
 */
package com.ixlalor.store.react.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.ixlalor.store.view.SkeletonView

class SkeletonNativeViewManager constructor(): ViewGroupManager<FrameLayout>() {

    val REACT_CLASS = "ReactSkeletonView";

    /**
     * Returns child 0 when it is a SkeletonView, otherwise null. On null, callers add nothing,
     * report zero children, or skip show and hide.
     */
    private fun getSkeletonView(view: View): SkeletonView? {
        val parent = view as? ViewGroup
        if ((parent?.childCount ?: 0) > 0) {
            val child = parent?.getChildAt(0)
            if (child is SkeletonView) {
                return child
            }
        }
        return null
    }


    override fun getName(): String {
        return REACT_CLASS;
    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        val layout = FrameLayout(reactContext)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val skeleton = SkeletonView(reactContext)
        layout.addView(
            skeleton, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return layout;
    }

    /**
     * Routing children to the SkeletonView keeps React's indices aligned with the skeleton's
     * children instead of the wrapper's single child.
     */
    override fun addView(parent: FrameLayout, child: View, index: Int) {
        val skeletonView = getSkeletonView(parent)
        skeletonView?.addView(child,index)
    }

    override fun getChildCount(parent: FrameLayout): Int {
        return getSkeletonView(parent)?.childCount ?: 0
    }

    override fun getChildAt(parent: FrameLayout, index: Int): View? {
        return getSkeletonView(parent)?.getChildAt(index)
    }

    override fun removeViewAt(parent: FrameLayout, index: Int) {
        getSkeletonView(parent)?.removeViewAt(index)
    }

    @ReactProp(name = "state")
    fun setState(view:View,state:Boolean?){
       val skeletonView = getSkeletonView(view)
        // Only true shows the skeleton; false and null both hide it.
        if (state==true) {
           skeletonView?.show()
        } else {
            skeletonView?.hide()
        }
    }

}
