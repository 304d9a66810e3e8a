/*
 * Shows one gift option through data binding and toggles its selection on click. setData pushes
 * the entity to the layout, copies its selected and outOfStock flags into the view's selected and
 * enabled states, and installs the click listener. A click flips the view's state, writes it back
 * to the entity and reports it through the entity's callback.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBenefitsGiftBinding

/**
 * 赠品按钮
 */
class GiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var entity = GiftItemEntity()

    private val binding = DataBindingUtil.inflate<ItemBenefitsGiftBinding>(
        LayoutInflater.from(context),
        R.layout.item_benefits_gift, this, true
    )

    private fun handleClick(entity: GiftItemEntity, view: GiftItemView, it: View) {
        // Fixed gifts keep the selection setData gave them, and their callback is never fired.
        if (entity.isFixed){
            return
        }
        // The view is flipped first, and the entity and callback then read it, so both see the new
        // value (unselected becomes true).
        view.isSelected = !view.isSelected
        entity.selected = view.isSelected
        entity.clickCallback?.invoke(view.isSelected)
    }

    fun setData(entity: GiftItemEntity) {
        this.entity = entity
        binding.gift = entity
        this.isSelected = entity.selected
        // A disabled view does not fire its click listener, so out-of-stock gifts cannot be
        // toggled.
        this.isEnabled = !entity.outOfStock
        // Each setData call replaces the previous listener.
        setOnClickListener {
            handleClick(entity, this, it)
        }
        binding.executePendingBindings()
    }

}
