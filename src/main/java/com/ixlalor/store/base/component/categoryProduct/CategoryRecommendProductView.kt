/*
 * Shows one recommended product by inflating a data-bound layout into this ConstraintLayout and
 * pushing a CategoryProductEntity into it. setData replaces the entity and calls bindData.
 * bindData first writes derived display fields onto the entity itself, then hands the entity to
 * the binding and finally fills the tag text. The constructor binds once with the default entity
 * right after inflating.
 */
package com.ixlalor.store.base.component.categoryProduct

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CategoryRecommendProductItemLayoutBinding

/**
 * 推荐商品
 */
class CategoryRecommendProductView : ConstraintLayout {

    /**
     * Assigning this directly does not refresh the layout; only setData rebinds.
     */
    var entity: CategoryProductEntity = CategoryProductEntity()

    private var binding:CategoryRecommendProductItemLayoutBinding ?= null

    private fun createStrikethroughText(originPrice:String):SpannableStringBuilder{
        val spannableString = SpannableStringBuilder(originPrice)
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun bindData(){
        // The symbol and the original price are joined before the strike covers the whole text, so
        // "¥" and "199" give a struck "¥199"; a null price leaves only the symbol.
        entity.originPriceDisplay = createStrikethroughText("${entity.salePriceSymbol.orEmpty()}${entity.originPrice ?: ""}")
        // Hides the original price only when it equals the sale price; nothing here ever sets it
        // back to true.
        if(entity.originPrice == entity.price){
            entity.originPriceVisible = false
        }
        binding?.product = entity
        bindTags()
    }

    private fun bindTags(){
        // Only the first tag is shown; with no tags the text view keeps whatever it already held.
        if(entity.tags.size > 0){
            binding?.tagText?.text = entity.tags[0].tagString
        }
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
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.category_recommend_product_item_layout,
            this,
            true
        )
        bindData()
    }
}
