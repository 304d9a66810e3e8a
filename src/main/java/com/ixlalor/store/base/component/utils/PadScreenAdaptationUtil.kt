/*
 * Computes paddings, margins and sizes for views from two flags read from SplitUtils: whether the
 * device is a tablet and whether it is in a split window. Each method reads those flags at call
 * time, so callers must call it again after the window mode changes. Sizes are given in dp and
 * converted to pixels with SizeUtils.dp2px. adjustRedCoinsLayout also scales an image and a toggle
 * to the root width.
 */
package com.ixlalor.store.base.component.utils

import android.view.View
import android.view.ViewGroup

import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.store.base.component.databinding.ItemRedCoinsViewBinding

object PadScreenAdaptationUtil {

    /**
     * 获取平板适配后的水平margin
     * 全屏:24dp，分屏:16dp，非平板:16dp
     */
    fun getPadHorizontalMargin(): Int {
        return if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSpitWindow()) {
                SizeUtils.dp2px(16f)
            } else {
                SizeUtils.dp2px(24f)
            }
        } else {
            SizeUtils.dp2px(16f)
        }
    }


    fun getDefaultMargin() = SizeUtils.dp2px(16f)

    /**
     * 获取平板适配后的内容区域宽度
     * = 屏幕宽度 - 左右各一个margin
     */
    fun getPadContentWidth(): Int {
        val screenWidth = DeviceUtils.getScreenWidth()
        // Example: a 2000 px screen with a 24 dp margin of 48 px at density 2 gives 2000 - 96 =
        // 1904.
        return screenWidth - getPadHorizontalMargin() * 2
    }

    /**
     * 平板分屏时清空padding
     * 平板全屏时只设置右侧padding = 内容区域宽度的1/4 - 两个16dp
     */
    fun applyPadSidePadding(view: View) {
        // On non-tablets the view's padding is left unchanged.
        if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSpitWindow()) {
                view.setPadding(0, 0, 0, 0)
            } else {
                val contentWidth = getPadContentWidth()
                val areaWidth = contentWidth / 4  // 内容区域宽度的1/4
                val sideMargin = SizeUtils.dp2px(16f)
                // Example: a content width of 1904 gives an area of 476; with 16 dp as 32 px the
                // right padding is 476 - 64 = 412.
                val rightPadding = areaWidth - sideMargin * 2

                // 只设置右侧padding，其余方向清零
                view.setPadding(
                    0,
                    0,
                    rightPadding,
                    0
                )
            }
        }
    }

    /**
     * On a tablet the isPad argument is ignored and the padding follows the split state; on other
     * devices 16 dp is applied only when isPad is true.
     */
    fun applyEdgePadding(view: View, isPad: Boolean = false) {
        if (SplitUtils.isPad()) {
            view.setPadding(
                getPadHorizontalMargin(),
                0,
                getPadHorizontalMargin(),
                0
            )
        } else {
            if (isPad) {
                view.setPadding(
                    getDefaultMargin(),
                    0,
                    getDefaultMargin(),
                    0
                )
            }
        }
    }

    fun adjustRedCoinsLayout(dataBinding: ItemRedCoinsViewBinding, rootWidth: Int) {
        // If the layout has no toggle, nothing is changed, not even the claim padding.
        val toggle = dataBinding.selectedToggle ?: return
        val isSplitWindow = SplitUtils.isRealSpitWindow()
        val claimMargin: Int = SizeUtils.dp2px(if (isSplitWindow) 32f else 40f)
        val extraSideMargin = if (isSplitWindow) SizeUtils.dp2px(16f) else SizeUtils.dp2px(24f)
        val topMargin = if (isSplitWindow) SizeUtils.dp2px(12f) else SizeUtils.dp2px(16f)
        val designHeight: Int = if (isSplitWindow) 146 else 142
        val designWidth: Int = if (isSplitWindow) 512 else 650
        dataBinding.claimLayout.setPadding(claimMargin, 0, claimMargin, 0)

        val toggleMarginParams = toggle.layoutParams as ViewGroup.MarginLayoutParams
        toggleMarginParams.setMargins(extraSideMargin, topMargin, extraSideMargin, 0)
        toggle.layoutParams = toggleMarginParams

        // The padding and margins above are applied before this check, so they take effect even
        // before the root has a width.
        if (rootWidth <= 0) return

        // 按设计稿比例计算内容高度，图片宽高比为 480:296
        val contentHeight = rootWidth * designHeight / designWidth - topMargin
        // Example: full screen, rootWidth 1300, topMargin 32 px: 1300*142/650 = 284, minus 32
        // gives 252; the image width becomes 252*480/296 = 408 after integer truncation.
        val actionImage = dataBinding.actionImage
        val imageParams = actionImage.layoutParams
        imageParams.height = contentHeight
        imageParams.width = contentHeight * 480 / 296
        actionImage.layoutParams = imageParams

        // These are the margin params set above, so changing the height keeps those margins.
        val toggleParams = toggle.layoutParams
        toggleParams.height = contentHeight
        toggle.layoutParams = toggleParams
    }

    /**
     * 平板设置垂直方向的padding
     * 全屏 32dp，分屏 24dp
     */
    fun applyPadVerticalPadding(view: View) {
        // Horizontal padding is cleared to 0; non-tablets are left unchanged.
        if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSpitWindow()) {
                view.setPadding(
                    0,
                    SizeUtils.dp2px(24f),
                    0,
                    SizeUtils.dp2px(24f)
                )
            } else {
                view.setPadding(
                    0,
                    SizeUtils.dp2px(32f),
                    0,
                    SizeUtils.dp2px(32f)
                )
            }
        }
    }

    /**
     * Vertical padding is 13 dp in every case; only a tablet in full screen widens the sides to 24
     * dp.
     */
    fun applyDefaultPadding(view: View) {
        if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSpitWindow()) {
                view.setPadding(
                    SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(13f),
                    SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(13f)
                )
            } else {
                view.setPadding(
                    SizeUtils.dp2px(24f),
                    SizeUtils.dp2px(13f),
                    SizeUtils.dp2px(24f),
                    SizeUtils.dp2px(13f)
                )
            }
        } else {
            view.setPadding(
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(13f),
                SizeUtils.dp2px(16f),
                SizeUtils.dp2px(13f)
            )
        }
    }

    /**
     * 设置view的padding，垂直方向 16dp
     * 水平方向：全屏 24dp，分屏 16dp，非平板 16dp
     */
    fun applyUniformPadding(view: View) {
        // Gives the same values as getPadHorizontalMargin, computed inline.
        val horizontalMargin: Int = if (SplitUtils.isPad()) {
            if (SplitUtils.isRealSpitWindow()) {
                SizeUtils.dp2px(16f)
            } else {
                SizeUtils.dp2px(24f)
            }
        } else {
            SizeUtils.dp2px(16f)
        }
        view.setPadding(
            horizontalMargin,
            SizeUtils.dp2px(16f),
            horizontalMargin,
            SizeUtils.dp2px(16f)
        )
    }
}
