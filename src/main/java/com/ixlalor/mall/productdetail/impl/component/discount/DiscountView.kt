/*
 * Shows a discount block: a data-bound header from a DiscountEntity above a vertical RecyclerView
 * with one checkbox row per item. The init block inflates the layout and attaches a
 * DiscountAdapter before any data arrives, so setData can always cast the adapter and hand it the
 * rows. setData stores the entity, binds the header, flushes bindings at once and then replaces
 * the row list.
 */
package com.ixlalor.mall.productdetail.impl.component.discount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxEntity
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView
import com.ixlalor.mall.productdetail.impl.databinding.DetailCheckBoxBinding
import com.ixlalor.mall.productdetail.impl.databinding.WidgetDiscountsBinding
import kotlin.jvm.JvmOverloads

class DiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the last entity given to setData and starts as an empty DiscountEntity.
     */
    private var entity = DiscountEntity()
    private val binding: WidgetDiscountsBinding

    init {
        // With attachToRoot set to true, the inflated widget_discounts layout is added as a child
        // of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_discounts, this, true)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.discountList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = DiscountAdapter()
        }
    }

    fun setData(entity: DiscountEntity) {
        this.entity = entity
        binding.discountEntity = entity
        // Applies the new header right away instead of waiting for the next frame.
        binding.executePendingBindings()
        (binding.discountList.adapter as DiscountAdapter).setList(entity.itemList ?: emptyList())
    }

    inner class DiscountAdapter : BaseQuickAdapter<DiscountItemEntity, BaseDataBindingHolder<DetailCheckBoxBinding>>(
        R.layout.detail_check_box
    ) {
        /**
         * Runs for each row. The safe cast skips the row unless the row layout's root is a
         * CheckboxView.
         */
        override fun convert(holder: BaseDataBindingHolder<DetailCheckBoxBinding>, item: DiscountItemEntity) {
            (holder.itemView as? CheckboxView)?.setData(
                CheckboxEntity().apply {
                    desc = item.desc
                    desColor = item.desColor
                    hint = item.hint
                    actionText = item.actionText ?: ""
                    enabled = item.enable
                    checked = item.checked
                    checkAction = item.action
                }
            )
        }
    }
}
