/*
 * Renders one category product card inside a ConstraintLayout. Every constructor inflates the
 * data-binding layout into the view and renders the default empty entity. setData swaps in a new
 * entity and repeats the same render. The render dims the cover, hides the original price when it
 * matches the sale price, sets accessibility descriptions, shows only the first tag, loads the
 * cover with Glide, and then flushes the bindings.
 */
package com.ixlalor.store.base.component.categoryProduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.CategoryProductItemLayoutBinding

// 分类商品 item 组件
class CategoryProductView : ConstraintLayout {
    /**
     * updateViews reads and changes this entity in place, so a caller's object passed to setData
     * has its originPriceVisible flag changed too.
     */
    var entity: CategoryProductEntity = CategoryProductEntity()
    private var binding: CategoryProductItemLayoutBinding? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.category_product_item_layout,
            this,
            true
        )
        // With the default entity, hasStock is false, so the cover starts dimmed. originPrice and
        // price are both empty strings, so the original price is hidden.
        updateViews()
    }

    private fun updateViews() {
        // The cover is at full opacity only when the item is in stock and saleStatus is not 2.
        // Otherwise the cover is drawn at 15% opacity.
        if (entity.hasStock && entity.saleStatus != 2) {
            binding?.ivCover?.alpha = 1f
        } else {
            binding?.ivCover?.alpha = 0.15f
        }

        // For example, originPrice "199" and price "199" hide the original price. Two null values
        // also compare equal and hide it.
        if (entity.originPrice == entity.price) {
            entity.originPriceVisible = false
        }

        // When no localized string is available, the format pattern is empty and the description
        // becomes an empty string.
        binding?.tvOriginPrice?.contentDescription =
            String.format(AppServiceHelper.getLocalString()?.originalPrice ?: "", entity.originPrice)
        binding?.tvPrice?.contentDescription =
            String.format(AppServiceHelper.getLocalString()?.currentPrice ?: "", entity.price)

        bindFirstTag()

        // The entity is assigned after the visibility flag is adjusted, so any binding expression
        // on it sees the adjusted value.
        binding?.entity = entity
        binding?.ivCover?.let {
            Glide.with(it).load(entity.coverUrl).into(it)
        }

        binding?.executePendingBindings()
    }

    private fun bindFirstTag() {
        if (entity.tags.size > 0) {
            // Only the first tag is shown. An empty list leaves whatever text tvTag already had.
            binding?.tvTag?.text = entity.tags[0].tagString
        }
    }

    //数据更新
    fun setData(categoryProductEntity: CategoryProductEntity) {
        if (entity.originPrice == entity.price) {
            entity.originPriceVisible = false
        }
        this.entity = categoryProductEntity
        // The new entity is rendered through the same path the constructor uses.
        updateViews()
    }
}
