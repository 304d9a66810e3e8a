/*
 * Fills the payment and delivery list module. convert turns each paymentDelivery entry of the page
 * response into a RegularListItemEntity carrying its title and images, then passes the list,
 * wrapped in ProductRegularListEntity, to the item's root view.
 */
package com.ixlalor.mall.productdetail.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListEntity
import com.ixlalor.mall.productdetail.impl.component.regularlist.ProductRegularListView
import com.ixlalor.mall.productdetail.impl.component.regularlist.RegularListItemEntity

class RegularListItemProvider : BaseItemProvider<ProductModuleEntity>() {

    override val itemViewType = ModuleType.REGULAR_LIST_MODULE.ordinal
    override val layoutId = R.layout.detail_regular_list_layout

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        // Binding happens only when the root view is a ProductRegularListView; otherwise nothing
        // is set.
        if (helper.itemView is ProductRegularListView) {
            val list = mutableListOf<RegularListItemEntity>()
            // A null paymentDelivery produces an empty list, which is still passed to setData.
            item.productResponse.pageResponse?.paymentDelivery?.forEachIndexed { index, pageContent ->
                list.add(RegularListItemEntity().apply {
                    regularListItemName = pageContent.mainTitle ?: ""
                    this.regularListItemList = pageContent.images
                    // Every entry except the last shows a divider: with three entries, indices 0
                    // and 1 get one and index 2 does not.
                    dividingLineShow =
                        item.productResponse.pageResponse?.paymentDelivery?.size?.minus(1) != index
                })
            }
            (helper.itemView as ProductRegularListView).setData(ProductRegularListEntity(list))
        }
    }
}
