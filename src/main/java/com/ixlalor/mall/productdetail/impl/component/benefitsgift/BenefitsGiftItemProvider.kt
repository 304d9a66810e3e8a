/*
 * Binds gift-type benefit entries in a multi-type list, inflating detail_benefits_gift and passing
 * each item's gift entity to its root view.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsgift

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitItem
import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitType

class BenefitsGiftItemProvider: BaseItemProvider<BenefitItem>() {

    /**
     * The type comes from BenefitType.GIFT, so the adapter sends items of that type to this
     * provider.
     */
    private val viewType = BenefitType.GIFT.value
    override val layoutId = R.layout.detail_benefits_gift

    override val itemViewType: Int get() {
        return viewType
    }

    override fun convert(helper: BaseViewHolder, item: BenefitItem) {
        // The cast is a safe cast. If the root is not a BenefitsGiftView or giftsEntity is null,
        // setData is skipped for that row.
        val view =  helper.itemView as? BenefitsGiftView
        item.giftsEntity?.let {
            view?.setData(it)
        }
    }

}
