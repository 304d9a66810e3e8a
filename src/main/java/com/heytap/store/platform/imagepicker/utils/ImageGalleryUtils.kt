/*
 * Searches a view hierarchy depth-first for a GalleryViewPager. It returns the view itself when it
 * is one, and null for a null view, a non-group view or a group with no children.
 */
package com.heytap.store.platform.imagepicker.utils

import android.view.View
import android.view.ViewGroup
import com.heytap.store.platform.imagepicker.gallerypager.GalleryViewPager

class ImageGalleryUtils {
    /**
     * 从activity中递归遍历得到galleryviewpager
     */
    fun traverseViewGroup(view: View?): GalleryViewPager? {
        if (view == null) {
            return null
        }
        if (view is GalleryViewPager) {
            return view
        }
        if (view !is ViewGroup) {
            return null
        }
        val childCount = view.childCount
        if (childCount <= 0) {
            return null
        }
        var pagerView: GalleryViewPager? = null
        // The loop never stops at a match, so a later child's result overwrites an earlier one and
        // the last pager found in child order is returned.
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) {
               val tempPager = traverseViewGroup(child)
                if(tempPager != null){
                    pagerView =tempPager
                }
            } else {
                if(child is GalleryViewPager){
                    pagerView =child
                }
            }
        }
        return pagerView
    }
}
