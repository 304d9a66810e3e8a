/*
 * Shows a plain gray bottom-bar item whose text is only customBtnName. Unlike the black and red
 * items, it sets no click listener and ignores the entity type, so an empty name shows empty text.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBottomBarSimpleTextBinding

class BottomBarItemGrayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ItemBottomBarSimpleTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_bottom_bar_simple_text,
        this,
        true
    )

    fun setData(entity: BottomBarItemEntity) {
        binding.textView.text = entity.customBtnName
    }

}
