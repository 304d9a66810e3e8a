/*
 * Renders one black bottom-bar button. setData binds a BottomBarItemEntity, picks the label text
 * from the entity type, and wires a click listener that forwards to the entity's clickCallback.
 * AntiFastClickHelper filters repeated taps before the callback runs.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ixlalor.mall.productdetail.helper.AntiFastClickHelper
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBottomBarBlackBinding
import com.ixlalor.servicehelper.AppServiceHelper

class BottomBarItemBlackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ItemBottomBarBlackBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.item_bottom_bar_black,
        this,
        true
    )
    private var entity: BottomBarItemEntity = BottomBarItemEntity()

    /**
     * Drops the click when isFastClick flags it for this view; a null callback makes the click do
     * nothing.
     */
    private fun onButtonClick(itemEntity: BottomBarItemEntity, view: View) {
        if (AntiFastClickHelper.isFastClick(view)) {
            return
        }
        itemEntity.clickCallback?.invoke()
    }

    fun setData(entity: BottomBarItemEntity) {
        this@BottomBarItemBlackView.entity = entity
        binding.item = entity
        // Only PRE_SALE and ADD_TO_CART set the label, so any other type keeps the label's
        // previous text. A missing localized string yields an empty label.
        when (entity.type) {
            ButtonType.PRE_SALE.value -> {
                val result = AppServiceHelper.getLocalString()
                binding.label.text = result?.preSale ?: ""
            }
            ButtonType.ADD_TO_CART.value -> {
                if (entity.customBtnName.isNotEmpty()) {
                    binding.label.text = entity.customBtnName
                } else {
                    val result = AppServiceHelper.getLocalString()
                    binding.label.text = result?.addToCart ?: ""
                }
            }
        }
        // Each setData call replaces the listener, so clicks use the entity from the latest call.
        binding.container.setOnClickListener {
            onButtonClick(entity, it)
        }
    }

}
