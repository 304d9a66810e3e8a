/*
 * Shows one title line from a layout that is inflated and attached when the view is constructed.
 */
package com.ixlalor.mall.discover.component.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.FeedTitleViewBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: FeedTitleViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.feed_title_view,
        this,
        true
    )

    /**
     * Each call applies the edge padding to the title container again before setting the text, so
     * callers need no separate padding step. A null title leaves the text empty.
     */
    fun setData(title: String?) {
        PadScreenAdaptationUtil.applyEdgePadding(binding.clTitle)
        binding.tvTitle.text = title
    }
}
