package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

/**
 *@desc:item 会员权益数据
 */
data class ItemBenefitsEntity(
    var title: String? = "",
    var labelType: Int = 1,  //标签类型
    var benefits: List<ItemBenefit>? = null
)
