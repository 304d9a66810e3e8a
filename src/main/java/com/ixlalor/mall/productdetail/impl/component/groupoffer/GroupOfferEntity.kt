/*
 * Holds what GroupOfferView shows: title and secondary texts for the active and exited states,
 * text colour and background, plus the GroupOfferAction it reports to.
 */
package com.ixlalor.mall.productdetail.impl.component.groupoffer

import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R

internal data class GroupOfferEntity(
    var showImage: Boolean = true,
    val backgroundUrl: String? = null,
    var textColor: Int? = ResourcesUtils.getColor(R.color.color_F2FFFFFF),
    var activeText: String? = null,
    var activeChannelText: String? = null,
    var exitText: String? = null,
    var exitChannelText: String? = null,
    var groupOfferAction: GroupOfferAction? = null,
)
