/*
 * An item provider for a node adapter that handles rows whose view type is FEATURES. It attaches a
 * data binding to each row view when the holder is created. convert then fetches that binding and
 * gives it the row's FeaturesNodeEntity.
 */
package com.ixlalor.mall.productdetail.impl.component.specs.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.specs.enum_.SpecsItemType
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesNodeEntity
import com.ixlalor.mall.productdetail.impl.databinding.ItemNodeFeaturesBinding

/**
 * Renders a selling-point (feature) row of the specs list.
 */
class FeaturesProvider : BaseItemProvider<BaseNode>() {
    private val itemType: Int = SpecsItemType.FEATURES.value
    override val layoutId: Int = R.layout.item_node_features
    /**
     * The adapter sends a row to this provider only when the row's item type equals this value
     * (1).
     */
    override val itemViewType: Int get() {
        return itemType
    }


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding is done once per holder so that getBinding in convert finds it. Without it,
        // convert's safe calls would leave the row empty.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = DataBindingUtil.getBinding<ItemNodeFeaturesBinding>(helper.itemView)
        // The cast throws ClassCastException if any node other than a FeaturesNodeEntity arrives
        // with this view type.
        data?.setFeatures(item as FeaturesNodeEntity)
        // Pending bindings are applied now, so a recycled row shows the new values before it is
        // drawn.
        data?.executePendingBindings()
    }
}
