/*
 * Shows a shimmering skeleton placeholder over a view and returns the screen object, so the caller
 * can later hide it.
 */
package com.ixlalor.mall.productdetail.helper

import android.view.View
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.heytap.store.base.widget.R

object SkeletonHelper {
    fun showSkeleton(bindView: View, layoutReference: Int): ViewSkeletonScreen {
        // The layout passed in as layoutReference is what gets drawn in place of bindView while
        // the skeleton is showing.
        val mViewSkeletonScreen = Skeleton.bind(bindView)
            .shimmer(true) // 是否开启闪动效果
            .load(layoutReference) // 布局的ID
            .color(R.color.color_F2F2F2) // 骨架背景颜色
            .angle(20) // 设置骨架圆角的半径
            .duration(1500) // 闪动时间间隔
            .show() // 创建
        return mViewSkeletonScreen
    }
}
