/*
 * Renders the redeem-merchandise module row: convert builds an entity from the module's response,
 * gives it to the view, and connects item clicks back to that entity's per-item callbacks. The
 * adapter routes rows here by the module-type ordinal.
 */
package com.ixlalor.mall.discover.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.helper.DataConvertHelper
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.base.component.redeemmerch.RedeemMerchView

class RedeemMerchItemProvider : BaseItemProvider<DiscoverModuleEntity>() {

    private val viewTypeLazy = lazy { redeemMerchModuleType() }

    private val layoutResId = R.layout.discover_red_merchs_layout

    private fun redeemMerchModuleType(): Int = DiscoverModuleEntity.ModuleType.REDEEM_MERCH_MODULE.ordinal

    override fun convert(helper: BaseViewHolder, item: DiscoverModuleEntity) {
        if (helper.itemView is RedeemMerchView) {
            val entity = item.discoverResponse?.let {
                DataConvertHelper.buildRedeemMerchEntity(it, context)
            }
            entity?.run {
                (helper.itemView as RedeemMerchView).setData(this)
                (helper.itemView as RedeemMerchView).setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // A null items list, an out-of-range position or a missing callback does
                        // nothing instead of throwing; for example, position 3 with two items is
                        // ignored.
                        items?.getOrNull(position)?.clickCallback?.invoke()
                    }
                })
            }
        }
    }

    override val itemViewType: Int get() = viewTypeLazy.value

    override val layoutId: Int get() = layoutResId
}
