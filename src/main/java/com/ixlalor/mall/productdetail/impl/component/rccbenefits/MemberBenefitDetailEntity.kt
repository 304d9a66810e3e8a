/*
 * Carries the login state, the user's member level, the benefit config, and untyped card and
 * benefit lists for a member benefit detail.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits

import com.ixlalor.mall.productdetail.impl.api.response.BenefitMemberConfig
import com.ixlalor.mall.productdetail.impl.api.response.MemberLevel

class MemberBenefitDetailEntity(
    val isLogin: Boolean,
    val userMemberLevel: MemberLevel?,
    val benefitConfig: BenefitMemberConfig?,
    val cardList: List<*>?,
    val benefitList: List<*>?,
)
