/*
 * Groups the user's member level, point info and benefit response in one holder; each part may be
 * null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

class ProductBenefitEntity(
    var userMemberLevel: MemberLevel?,
    var userPointInfoVO: UserPointInfoVO?,
    var benefitResponse: ProductBenefitResponse?
)
