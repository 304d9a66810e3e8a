/*
 * Lists OfflineStore entries in item_delivery_store rows, handing each store to the row's data
 * binding as the store variable, which the layout then reads.
 */
package com.ixlalor.mall.productdetail.impl.component.delivery

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemDeliveryStoreBinding

class DeliveryStoreAdapter : BaseQuickAdapter<OfflineStore, BaseDataBindingHolder<ItemDeliveryStoreBinding>>(R.layout.item_delivery_store) {

    override fun convert(holder: BaseDataBindingHolder<ItemDeliveryStoreBinding>, item: OfflineStore) {
        holder.dataBinding?.store = item
    }
}
