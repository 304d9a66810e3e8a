/*
 * Renders the red-coins module row: the adapter routes rows here by the module-type ordinal, and
 * convert builds a view entity from the module's response and hands it to the view.
 */
package com.ixlalor.mall.discover.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.helper.DataConvertHelper
import com.ixlalor.store.base.component.redcoins.RedCoinsView

class RedCoinsItemProvider : BaseItemProvider<DiscoverModuleEntity>() {

    private val viewTypeLazy = lazy { redCoinsModuleType() }

    private val layoutResId = R.layout.discover_redcoins_layout

    private fun redCoinsModuleType(): Int = DiscoverModuleEntity.ModuleType.RED_COINS_MODULE.ordinal

    override fun convert(helper: BaseViewHolder, item: DiscoverModuleEntity) {
        // This check guards the cast below; if the row view is not a RedCoinsView, or the response
        // or built entity is null, nothing is set on the row.
        if (helper.itemView is RedCoinsView) {
            val entity = item.discoverResponse?.let {
                DataConvertHelper.buildRedCoinsEntity(it, context)
            }
            entity?.run {
                (helper.itemView as RedCoinsView).setData(this)
            }
        }
    }

    override val itemViewType: Int get() = viewTypeLazy.value

    override val layoutId: Int get() = layoutResId
}
