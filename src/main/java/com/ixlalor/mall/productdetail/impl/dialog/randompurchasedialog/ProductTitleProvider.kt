/*
 * Renders the section title rows of the random-purchase list: onViewHolderCreated attaches a data
 * binding to each inflated row, and convert hands the entity to that binding so the layout's
 * binding expressions fill the view.
 */
package com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemRandomPurchaseTitleBinding

class ProductTitleProvider : BaseItemProvider<RandomProductEntity>() {
    override val itemViewType: Int = ItemType.TITLE.value
    override val layoutId: Int = R.layout.item_random_purchase_title

    override fun convert(helper: BaseViewHolder, item: RandomProductEntity) {
        // This is null if the row was not bound, and the row is then left unfilled.
        val dataBind = DataBindingUtil.getBinding<ItemRandomPurchaseTitleBinding>(helper.itemView)
        dataBind?.entity = item
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }



}
