/*
 * Callbacks for the gift benefit block: check changes, expand or collapse, and item taps.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsgift

interface BenefitGiftsAction {
    fun onCheckChanged(checked: Boolean)

    fun onShowMore()
    fun onCollapse()

    fun onItemClick(entity: GiftItemEntity)
}
