/*
 * Displays the user information of a feed item by inflating a data-bound layout into itself and
 * passing the FeedItemEntity to that binding, with the pad edge padding applied on each setData
 * call.
 */
package com.ixlalor.mall.discover.component.feed.bottomBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemEntity
import com.ixlalor.mall.discover.databinding.FeedUserinfoViewBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

/**
 * Shows the user info of a feed item.
 */
class UserinfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: FeedUserinfoViewBinding

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.feed_userinfo_view,
                this,
                true
            )
    }

    /**
     * A null entity is passed straight to the binding; the view itself keeps no copy of it.
     */
    fun setData(entity: FeedItemEntity?) {
        // 适配大屏
        PadScreenAdaptationUtil.applyEdgePadding(binding.clUserInfo)
        binding.setEntity(entity)
    }
}
