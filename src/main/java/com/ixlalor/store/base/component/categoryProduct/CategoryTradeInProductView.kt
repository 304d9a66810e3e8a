/*
 * Shows one trade-in product by inflating a data-bound layout into this ConstraintLayout and
 * handing the CategoryProductEntity to it unchanged. setData swaps the entity and rebinds. The
 * constructor binds once with the default entity after inflating.
 */
package com.ixlalor.store.base.component.categoryProduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CategoryTradeInProductItemLayoutBinding

/**
 * 回收商品
 */
class CategoryTradeInProductView : ConstraintLayout {

    /**
     * Assigning this directly does not update the layout; call setData to rebind.
     */
    var entity: CategoryProductEntity = CategoryProductEntity()

    private var binding:CategoryTradeInProductItemLayoutBinding ?= null


    private fun bindData(){
        binding?.product = entity
    }

    fun setData(productEntity: CategoryProductEntity) {
        entity = productEntity
        bindData()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) : super(
        context, attributeSet, defStyleInt
    ) {
        // The layout is inflated with attachToRoot true, so it becomes this view's child, and the
        // binding is set before the first bindData.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.category_trade_in_product_item_layout,
            this,
            true
        )
        bindData()
    }
}
