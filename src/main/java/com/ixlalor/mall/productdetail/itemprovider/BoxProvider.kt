/*
 * Binds the box-contents module: each box entry of the page response becomes a BoxItemEntity with
 * its image as cover and its description as name. The list goes, with a localized title, to the
 * BoxView whose id is box_item. A missing box list still binds the view, with an empty list.
 */
package com.ixlalor.mall.productdetail.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.box.BoxEntity
import com.ixlalor.mall.productdetail.impl.component.box.BoxItemEntity
import com.ixlalor.mall.productdetail.impl.component.box.BoxView
import com.ixlalor.servicehelper.AppServiceHelper

class BoxProvider : BaseItemProvider<ProductModuleEntity>() {

    private val moduleViewType = ModuleType.BOX_MODULE.ordinal

    override val layoutId = R.layout.detail_box_layout

    /**
     * Returns the BOX_MODULE ordinal so the adapter routes rows of that type to this provider.
     */
    override val itemViewType: Int get() = moduleViewType


    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        val itemList = ArrayList<BoxItemEntity>()
        item.productResponse.pageResponse?.box?.forEach {
            val boxItemEntity = BoxItemEntity()
            boxItemEntity.coverUrl = it.image
            boxItemEntity.name = it.desc
            itemList.add(boxItemEntity)
        }
        val boxEntity = BoxEntity()
        boxEntity.title = AppServiceHelper.getLocalString()?.whatBox
        boxEntity.boxList = itemList
        (helper.getView<BoxView>(R.id.box_item)).setData(boxEntity)
    }
}
