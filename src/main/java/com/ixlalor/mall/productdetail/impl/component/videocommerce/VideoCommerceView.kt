/*
 * Shows one video commerce card. It inflates a data-bound layout into itself and gives that layout
 * this view as `commerceView`, so layout expressions can read `textWidth` and call
 * `invokeCallback`. `setData` supplies the `VideoCommerceEntity` whose fields the layout shows,
 * and that entity also carries the click handler.
 */
package com.ixlalor.mall.productdetail.impl.component.videocommerce

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt

import com.heytap.store.platform.imagepicker.picker.tools.ScreenUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.databinding.VideoCommerceLayoutBinding
import com.ixlalor.store.base.component.R

class VideoCommerceView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attr, defStyle) {

    private val binding : VideoCommerceLayoutBinding

    /**
     * Two thirds of the screen width after taking off one dp_16 offset. The multiply comes before
     * the integer divide, so a 1080px screen with a 48px offset gives 1032 * 2 / 3 = 688.
     */
    val textWidth : ObservableInt = ObservableInt(
        (ScreenUtils.getScreenWidth(context) - ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_16)) * 2 /3
    )

    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflate,
            com.ixlalor.mall.productdetail.impl.R.layout.video_commerce_layout,
            this,
            true
        )
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout binds to this view's members, so it needs this reference as well as the
        // entity.
        binding.commerceView = this
    }

    fun invokeCallback(){
        // Does nothing until `setData` has run, or when the entity has no callback.
        binding.entity?.callback?.invoke()
    }

    fun setData(data: VideoCommerceEntity) {
        binding.entity = data
        // Applies the new entity at once, not on the next frame.
        binding.executePendingBindings()
    }
}
