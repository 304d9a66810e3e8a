/*
 * Binds each gift row inside GiftAdapter and routes the row's selection clicks to that adapter's
 * onItemSelected.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsgift

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R

class GiftItemProvider : BaseItemProvider<GiftItemEntity>() {
    /**
     * Must equal the 0 returned by GiftAdapter.getItemType, or rows get no provider.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.details_benefits_gift_item

    override fun convert(helper: BaseViewHolder, item: GiftItemEntity) {
        helper.itemView.run {
            if (this is GiftItemView) {
                // The callback is set again on every bind. The cast ties this provider to
                // BenefitsGiftView.GiftAdapter.
                item.clickCallback = {
                    (getAdapter() as BenefitsGiftView.GiftAdapter).onItemSelected(item, it)
                }
                setData(item)
            }
        }
    }
}
