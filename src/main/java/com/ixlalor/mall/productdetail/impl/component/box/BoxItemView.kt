/*
 * Displays one packing-list item. The data-binding layout is inflated into this view at
 * construction, and setData assigns the entity to it.
 */
package com.ixlalor.mall.productdetail.impl.component.box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBoxItemBinding

/**
 * 功能：
 * 包装清单
 */
class BoxItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var itemEntity = BoxItemEntity()

    //dataBinding
    private var binding: ItemProductDetailBoxItemBinding? = null

    /**
     * Inflating with attachToRoot true adds the layout to this view, so the binding exists before
     * any setData call.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_detail_box_item, this, true
        )
    }


    fun setData(boxItemEntity: BoxItemEntity) {
        itemEntity = boxItemEntity
        binding?.entity = boxItemEntity
        // Flushing here applies the entity at once rather than on the next frame.
        binding?.executePendingBindings()
    }

}
