/*
 * Holds a carousel's items, style type, callbacks and padding switch, and derives the banner
 * height and paddings from them.
 */
package com.ixlalor.store.base.component.carousel

import android.os.Parcelable

import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.SizeUtils

import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselEntity(
    var type: Int = 1,
    var items: MutableList<CarouselItem>? = null,
    var bgImgUrl: String = "",
    var action: CarouselAction? = null,
    var loopTime: Int = 1,
    var isRemovePadding: Boolean = false
) : Parcelable {

    /**
     * Example: type 1 on a non-pad device gives dp2px(560f); any other type on a pad gives
     * dp2px(197f).
     */
    val bannerHeight: Int
        get() = when (type) {
            // type 1 is the news style
            1 -> {
                if (SplitUtils.isPad()) SizeUtils.dp2px(689f) else SizeUtils.dp2px(560f)
            }

            else -> {
                if (SplitUtils.isPad()) SizeUtils.dp2px(197f) else SizeUtils.dp2px(160f)
            }
        }

    val topPadding: Int
        get() = if (isRemovePadding) 0 else SizeUtils.dp2px(16f)

    /**
     * The news style (type 1) never gets bottom padding; other types get 16dp unless padding
     * removal is on.
     */
    val bottomPadding: Int
        get() = if ((type == 1) || isRemovePadding) 0 else SizeUtils.dp2px(16f)

}
