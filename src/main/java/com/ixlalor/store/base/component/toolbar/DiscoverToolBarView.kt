/*
 * Toolbar for the discover page that inflates its data-bound layout into this FrameLayout and
 * tints the icon to match the day or night theme once, at construction. It shows a ToolBarEntity
 * given to setData after padding the title container for large screens.
 */
package com.ixlalor.store.base.component.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DiscoverToolBarBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

/**
 * 发现页面 ToolBar
 */
class DiscoverToolBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DiscoverToolBarBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.discover_tool_bar,
            this,
            true
        )
        binding.toolBarView = this

        // The theme is checked only here, so later setData calls never change the tint.
        if (ThemeUtils.isNightMode(context)) {
            binding.iconView.setColorFilter(Color.WHITE)
        } else {
            binding.iconView.setColorFilter(Color.BLACK)
        }
    }

    /**
     * 按钮控件点击回调
     * @param function Function0<Unit>
     */
    fun runCallback(function: (() -> Unit)?) {
        function?.invoke()
    }

    /**
     * 设置数据
     * @param data ToolBarEntity
     */
    fun setData(data: ToolBarEntity) {
        // Runs on every setData call, before the entity is bound.
        PadScreenAdaptationUtil.applyEdgePadding(binding.clTitle)
        binding.toolBarEntity = data
    }
}
