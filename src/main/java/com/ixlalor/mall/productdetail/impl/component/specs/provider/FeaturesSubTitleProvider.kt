/*
 * Binds the subtitle rows of the specs list: it shows a node's title and hides the row's subtitle
 * view when that title is blank.
 */
package com.ixlalor.mall.productdetail.impl.component.specs.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.specs.enum_.SpecsItemType
import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesSubTitleNodeEntity
import com.ixlalor.mall.productdetail.impl.databinding.ItemNodeFeaturesSubTitleBinding

class FeaturesSubTitleProvider: BaseItemProvider<BaseNode>() {
    private val itemType: Int = SpecsItemType.FEATURES_NAME.value
    override val layoutId: Int = R.layout.item_node_features_sub_title
    override val itemViewType: Int get() {
        return itemType
    }


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding once here lets convert fetch it with getBinding; without it the
        // binding is null and every update in convert is skipped.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = DataBindingUtil.getBinding<ItemNodeFeaturesSubTitleBinding>(helper.itemView)
        // Any node of another class that reaches this provider throws ClassCastException here.
        val entity = item as FeaturesSubTitleNodeEntity
        // Blank covers both empty and whitespace-only titles, and either one hides the view.
        if (entity.title.isNullOrBlank()) {
            data?.subTitle?.visibility = View.GONE
        } else {
            data?.subTitle?.visibility = View.VISIBLE
        }
        data?.subTitle?.text = entity.title
    }
}
