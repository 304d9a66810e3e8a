/*
 * One benefit detail row; fields are nullable, and the default icon is the lucky-draw drawable.
 */
package com.ixlalor.mall.productdetail.impl.component.benefitsdetails

import com.ixlalor.mall.productdetail.impl.R

data class BenefitsDetailEntity(
    var imageUrl: String? = "",
    var title: String? = "",
    var descText: String? = "",
    var showSeparation: Boolean? = false,
    var defaultDrawableResource:Int? = R.drawable.benefits_lucky_draw
)
