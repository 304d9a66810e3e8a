/*
 * State for a gift benefit block: check flags, a free count, the gift items and an optional
 * receiver for its callbacks.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsgift

data class BenefitsGiftEntity(
        var forceChecked: Boolean = false,
        var enabled: Boolean = true,
        var checked: Boolean = false,
        var freeCount : Int = 0,
        var itemList : List<GiftItemEntity> = arrayListOf(),
        var action: BenefitGiftsAction? = null
)
