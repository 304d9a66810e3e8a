/*
 * Shows a list of image URLs in a GalleryViewPager. The constructor calls overlayStatusBar,
 * playEnterAnim and playExitAnim on the pager once, each with false. showImages then wraps each
 * URL in a ViewDataWrapper, attaches the listener and opens the pager at the given position.
 */
package com.ixlalor.mall.productdetail.imagepicker

import com.heytap.store.platform.imagepicker.gallerypager.GalleryViewPager
import com.heytap.store.platform.imagepicker.gallerypager.LastViewFactory
import com.heytap.store.platform.imagepicker.gallerypager.OnItemChangedListener
import com.heytap.store.platform.imagepicker.gallerypager.ViewDataWrapper

class ProductDetailViewLargeImgDelegate(viewerPager: GalleryViewPager) {
    private val viewPager: GalleryViewPager

    init {
        viewPager = viewerPager
        viewPager.overlayStatusBar(false).playEnterAnim(false).playExitAnim(false)
    }


    /**
     * @param position 选中position
     * @param imageList 图片URL列表
     * @param lastViewFactory 退出动画需要的转换的view
     * @param onItemChangedListener 滑动监听
     */
    fun showImages(
        position: Int,
        imageList: List<String>,
        lastViewFactory: LastViewFactory? = null,
        onItemChangedListener: OnItemChangedListener? = null
    ) {
        // An empty list returns before the listener is replaced or the pager is opened, so any
        // listener set by an earlier call stays attached.
        if (imageList.isEmpty()) return
        val imageWrapperList = mutableListOf<ViewDataWrapper>()
        imageList.indices.forEach {
            imageWrapperList.add(
                ViewDataWrapper(
                    imageList[it],
                )
            )
        }
        viewPager.setOnItemChangedListener(onItemChangedListener)
        viewPager.viewData(imageWrapperList).watch(
            position,
            lastViewFactory
        )
    }

}
