/*
 * A title bar takes the full width and wraps its content height. It inflates a layout that holds a
 * feed title bar. Each call to setData applies the default pad padding, passes the entity to that
 * bar, then sets the bar's title font, its title and sort text sizes and shows its back button.
 */
package com.ixlalor.store.base.component.feedtitlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CeilingFeedTitleBarViewBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class SecondaryPageTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout.
     */
    private val binding: CeilingFeedTitleBarViewBinding =
        DataBindingUtil.inflate<CeilingFeedTitleBarViewBinding>(
            LayoutInflater.from(context),
            R.layout.ceiling_feed_title_bar_view,
            this,
            true
        )

    init {
        // These are default params, so the bar fills its parent's width when it is added in code
        // without params of its own.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ResourcesUtils.getResources().getColor(com.ixlalor.store.R.color.color_dark_white))
    }

    fun getDataBinding() =binding

    fun setData(viewEntity: FeedTitleBarViewEntity) {
        PadScreenAdaptationUtil.applyDefaultPadding(this)
        binding.feedTitleBar.setData(viewEntity)
        // This styling is set again on every setData call, after the entity has been passed to the
        // bar.
        binding.feedTitleBar.setTitleFont(0)
        binding.feedTitleBar.setTitleSize(ResourcesHelper.getAppDimensionPixelSize(R.dimen.font_16).toFloat())
        binding.feedTitleBar.setSortSize(ResourcesHelper.getAppDimensionPixelSize(R.dimen.font_14).toFloat())
        binding.feedTitleBar.setBackShow(true)
    }
}
