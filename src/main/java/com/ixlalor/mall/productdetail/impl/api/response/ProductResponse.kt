package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Groups the detail-page sections; each defaults to null so an absent section stays null, but
 * userGroupName starts empty.
 */
@Parcelize
data class ProductResponse(
    //基本信息
    var pageResponse: ProductPageResponse? = null,
    // 详情
    var detailsResponse: ProductDetailsResponse? = null,
    // 发货和退货页
    var deliveryResponse: ProductDeliveryResponse? = null,
    //评论信息
    var reviewResponse: ProductReviewResponse? = null,
    //优惠券信息
    var skuCoupons: List<SkuBestOptionalCouponPromoVO>? = null,
    //积分信息
    var userPointInfoVO: UserPointInfoVO? = null,
    //邀请码信息
    var inviteCodeInfo: Map<String, InviteCode>? = null,
    var userGroupName: String? = ""
) : Parcelable {
    /** The group offer the page was loaded for; empty for the plain page. */
    @kotlinx.parcelize.IgnoredOnParcel
    var groupOfferId: String = ""
}
