/*
 * A button that toggles a CollapseBtnEntity's show-more flag. The entity's fields are plain rather
 * than observable, so each change is followed by invalidateAll, which makes the layout re-read
 * them.
 */
package com.ixlalor.mall.productdetail.impl.component.collapsebtn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemBtnCollapsibleBinding
import com.ixlalor.servicehelper.AppServiceHelper

class CollapsibleBtnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var entity = CollapseBtnEntity()

    private val binding = DataBindingUtil.inflate<ItemBtnCollapsibleBinding>(
        LayoutInflater.from(context), R.layout.item_btn_collapsible, this, true
    )

    /**
     * Runs the callback before flipping the flag, so it sees the pre-tap state: true is reported,
     * then stored as false.
     */
    private fun handleClick(entity: CollapseBtnEntity, view: CollapsibleBtnView, v: View?) {
        entity.clickCallback?.invoke(entity)
        entity.stateShowingMore = !entity.stateShowingMore
        view.binding.invalidateAll()
    }

    /**
     * Sets the flag without firing the callback; if called before setData, it changes the default
     * entity.
     */
    fun setShowingMore(showingMore: Boolean) {
        entity.stateShowingMore = showingMore
        binding.invalidateAll()
    }

    fun setData(entity: CollapseBtnEntity) {
        this.entity = entity

        binding.item = this.entity

        binding.container.setOnClickListener { handleClick(entity, this, it) }
        // Both labels stay empty if no localized strings are available.
        binding.actionView.text = AppServiceHelper.getLocalString()?.showMore
        binding.labelView.text = AppServiceHelper.getLocalString()?.collapse

        binding.executePendingBindings()
    }
}
