/*
 * Holds one benefit banner slide: a level, a title, description text, color and drawable resource
 * ids. Each has a default, so a bare instance can still bind.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits.banner

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ixlalor.mall.productdetail.impl.R

data class BenefitBanner(
    var level: Int = 0,
    var title: String? = "",
    var desc: String? = "",
    @ColorRes var textColor: Int = R.color.color_F2000000,
    @ColorRes var descTextColor: Int = com.ixlalor.store.base.component.R.color.color_8C000000,
    @DrawableRes var img: Int = R.drawable.ic_member_level1)
