/*
 * Mutable data holder for one row of the benefits module, carrying its text, link, check state and
 * optional gift or random-purchase payload.
 */
package com.ixlalor.mall.productdetail.impl.component.benefits

import com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftEntity
import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckAction
import com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseEntity

/**
 * The type field defaults to BenefitType.OTHERS.value and is compared with provider view types to
 * pick each row's layout.
 */
data class BenefitItem(
    var desc: String = "",
    var uri: String = "",
    var uriText: String = "",
    var forceChecked: Boolean = false,
    var checked: Boolean = false,
    var hint: String = "",
    var insuranceSkuCode: String = "",
    var giftsEntity: BenefitsGiftEntity? = null,
    var randomPurchaseEntity: RandomPurchaseEntity? = null,
    var type: Int = BenefitType.OTHERS.value,
    var action: CheckAction? = null
)
