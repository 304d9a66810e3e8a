/*
 * Renders the collapsible header rows of the specs list and turns taps on them into a callback.
 * convert binds the TitleNodeEntity to the layout and sets the arrow to match the node's state.
 * onClick drops rapid repeat taps, animates the arrow to the opposite state and hands the node to
 * the callback. The node's isExpanded is not changed in this provider.
 */
package com.ixlalor.mall.productdetail.impl.component.specs.provider

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.specs.enum_.SpecsItemType
import com.ixlalor.mall.productdetail.impl.component.specs.node.TitleNodeEntity
import com.ixlalor.mall.productdetail.impl.databinding.ItemNodeTitleBinding

class TitleProvider(private var callBack: ((BaseNode) -> Unit)?): BaseItemProvider<BaseNode>() {
    /**
     * Shared by every header row this provider serves; starting at 0 lets the first tap through.
     */
    private var lastClickTime: Long = 0L
    private val itemType: Int = SpecsItemType.TITLE.value
    override val layoutId: Int = R.layout.item_node_title

    private fun rotateArrow(
            data: ItemNodeTitleBinding?,
            expanded: Boolean,
            animate: Boolean
    ) {
        val arrow = data?.icon as AppCompatImageView
        // Expanded points the arrow at 0 degrees and collapsed at 90; animated turns take 200 ms.
        if (expanded) {
            if (animate){
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).rotation(0f).start()
            }else{
                arrow.rotation = 0f
            }
        } else
            if (animate){
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).rotation(90f).start()
            }else{
                arrow.rotation = 90f
            }
    }

    override val itemViewType: Int get() {
        return itemType
    }


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = DataBindingUtil.getBinding<ItemNodeTitleBinding>(helper.itemView)
        val titleNode = item as TitleNodeEntity
        data?.titleNode = titleNode
        // No animation here, so a rebound or recycled row shows the node's current state at once.
        rotateArrow(data, titleNode.isExpanded, false)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val nowTime = System.currentTimeMillis()
        // A tap within 600 ms of the last accepted one is dropped: if a tap is accepted at 1000
        // ms, one at 1500 is ignored and one at 1700 passes.
        if ((nowTime - lastClickTime) > 600) {
            lastClickTime = nowTime
            val rootNode = data as TitleNodeEntity
            val isExpanded = rootNode.isExpanded
            val binding = DataBindingUtil.getBinding<ItemNodeTitleBinding>(helper.itemView)
            // Turns the arrow toward the state this tap asks for, before the callback runs.
            rotateArrow(binding, !isExpanded, true)
            callBack?.invoke(data)
        }
    }
}
