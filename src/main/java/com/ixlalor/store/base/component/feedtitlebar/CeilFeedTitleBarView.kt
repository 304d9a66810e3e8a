/*
 * A white, full-width wrapper that inflates a layout holding an inner feedTitleBar and passes data
 * to it. Its padding comes from the dp_16 resource on the left and right and dp_10 on the top and
 * bottom. The binding is exposed so callers can reach the inner views directly.
 */
package com.ixlalor.store.base.component.feedtitlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CeilingFeedTitleBarViewBinding

class CeilFeedTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CeilingFeedTitleBarViewBinding

    init {
        // Inflated with attachToParent true, so the layout's views become children of this view.
        // The binding must be assigned here because it is a val with no initializer.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.ceiling_feed_title_bar_view, this, true
        )
        // Sets this view's own params to match_parent width and wrap_content height.
        this.layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val resourcesUtils = ResourcesUtils
        this.setPadding(
            resourcesUtils.getDimensionPixelSize(R.dimen.dp_16),
            resourcesUtils.getDimensionPixelSize(R.dimen.dp_10),
            resourcesUtils.getDimensionPixelSize(R.dimen.dp_16),
            resourcesUtils.getDimensionPixelSize(R.dimen.dp_10)
        )
        this.setBackgroundColor(resourcesUtils.getColor(R.color.color_ffffff))
    }

    fun getDataBinding(): CeilingFeedTitleBarViewBinding {
        return binding
    }

    fun setData(viewEntity: FeedTitleBarViewEntity) {
        // Forwards the entity to the feedTitleBar view inside the inflated layout.
        binding.feedTitleBar.setData(viewEntity)
    }
}
