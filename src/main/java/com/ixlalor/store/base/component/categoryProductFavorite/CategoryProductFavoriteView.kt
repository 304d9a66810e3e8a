/*
 * Shows a followed-product card. The constructor inflates a data-bound layout and binds the
 * default entity, and setData swaps in a new CategoryProductFavoriteEntity and binds again.
 * Binding writes derived display fields back into the entity and gives it to the layout. It then
 * styles tvOriginPrice with the action's font color and routes that view's clicks to
 * buttonActionCallback. The callback is read at click time, so it may be set before or after
 * setData.
 */
package com.ixlalor.store.base.component.categoryProductFavorite

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CategoryProductFavoriteLayoutBinding
import com.ixlalor.store.base.component.utils.FontColorUtil

/**
 * 关注
 */
class CategoryProductFavoriteView : ConstraintLayout {

    var entity: CategoryProductFavoriteEntity = CategoryProductFavoriteEntity()

    private var binding:CategoryProductFavoriteLayoutBinding ?= null

    /**
     * Invoked with no arguments on each click of tvOriginPrice; nothing happens while it is null.
     */
    var buttonActionCallback:(()-> Unit) ?= null

    fun createStrikethroughText(originPrice:String):SpannableStringBuilder{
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
        entity.originPriceDisplay = createStrikethroughText(entity.salePriceSymbol.orEmpty() + (entity.originPrice ?: ""))
        // The button text comes from the action and becomes null when no action is set.
        entity.buttonText = entity.action?.text
        // With the default entity both prices are empty strings, so the first bind from the
        // constructor hides the original price.
        if(entity.originPrice == entity.price){
            entity.originPriceVisible = false
        }
        binding?.entity = entity

        try {
            // The assignment replaces every paint flag with the underline flag alone, which is why
            // anti-aliasing is switched back on next.
            binding?.tvOriginPrice?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            binding?.tvOriginPrice?.paint?.isAntiAlias = true //抗锯齿
        } catch (e:Exception){
            e.printStackTrace()
        }

        // parseColorOrDefault receives the action's font color, which is null when there is no
        // action.
        val originColor = FontColorUtil().parseColorOrDefault(entity.action?.fontColor)
        binding?.tvOriginPrice?.setTextColor(originColor)
        binding?.tvOriginPrice?.setOnClickListener{
            buttonActionCallback?.invoke()
        }
        bindTags()
    }

    private fun bindTags(){
        // Only the first tag is shown; with no tags tvTag keeps its previous text.
        if(entity.tags.size > 0){
            binding?.tvTag?.text = entity.tags[0].tagString
        }
    }

    fun setData(categoryProductFavoriteEntity: CategoryProductFavoriteEntity) {
        entity = categoryProductFavoriteEntity
        bindData()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) : super(
        context, attributeSet, defStyleInt
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.category_product_favorite_layout,
            this,
            true
        )
        bindData()
    }
}
