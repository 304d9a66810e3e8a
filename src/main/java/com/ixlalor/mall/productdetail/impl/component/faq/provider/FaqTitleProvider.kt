/*
 * Renders the tappable FAQ title row, whose expansion icon shows whether the item is open. convert
 * sets the icon at once from isExpanded whenever a row is bound or recycled. onClick animates the
 * icon toward the opposite state and hands the item to the callback, which is left to change
 * isExpanded. A click less than 600 ms after the last accepted one is ignored, and lastClickTime
 * is shared by every row this provider serves. The view type comes from SpecsItemType.TITLE.
 */
package com.ixlalor.mall.productdetail.impl.component.faq.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.faq.Faq
import com.ixlalor.mall.productdetail.impl.component.specs.enum_.SpecsItemType
import com.ixlalor.mall.productdetail.impl.databinding.ItemFaqLayoutBinding

class FaqTitleProvider(
    private var callBack: ((faq: Faq) -> Unit)?
) : BaseItemProvider<Faq>() {
    override val itemViewType = SpecsItemType.TITLE.value
    override val layoutId = R.layout.item_faq_layout
    private var lastClickTime = 0L

    private fun animateExpandIcon(
        binding: ItemFaqLayoutBinding?,
        shouldExpand: Boolean,
        animate: Boolean
    ) {
        // The binding must not be null, because a null value makes this cast throw.
        val v: View = binding?.ivExpansion as AppCompatImageView
        // A rotation of 45° marks an expanded item and 0° a collapsed one, both in the animated
        // and the instant branch.
        if (shouldExpand) {
            if (animate) {
                ViewCompat.animate(v)
                    .setDuration(200)
                    .setInterpolator(
                        DecelerateInterpolator()
                    )
                    .rotation(45f)
                    .start()
            } else {
                v.rotation = 45f
            }
        } else {
            if (animate) {
                ViewCompat.animate(v)
                    .setDuration(200)
                    .setInterpolator(
                        DecelerateInterpolator()
                    )
                    .rotation(0f)
                    .start()
            } else {
                v.rotation = 0f
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Faq) {
        val binding = DataBindingUtil.getBinding<ItemFaqLayoutBinding>(helper.itemView)
        binding?.apply {
            faq = item
        }
        // Passing animate = false makes recycled rows snap to their state instead of replaying the
        // rotation.
        animateExpandIcon(binding, item.isExpanded, false)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: Faq,
        position: Int
    ) {
        val time = System.currentTimeMillis()
        // For example, after an accepted click at 500 ms, a click at 1000 ms (gap 500) is dropped
        // and a click at 1200 ms (gap 700) is accepted.
        if (time - lastClickTime > 600) {
            lastClickTime = time
            val binding = DataBindingUtil.getBinding<ItemFaqLayoutBinding>(helper.itemView)
            // The icon turns toward !isExpanded before the callback runs, since data itself is not
            // changed here.
            animateExpandIcon(binding, !data.isExpanded, true)
            callBack?.invoke(data)
        }
    }



    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding before the super call lets convert find the binding on this view.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }
}
