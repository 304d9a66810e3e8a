/*
 * Holds the review block of a product page as filled by Gson. It is Parcelable, so it can be
 * passed in a Bundle or Intent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A JSON key that is
 * missing keeps its default, but an explicit null replaces it.
 */
@Parcelize
data class ProductReviewResponse(
    @SerializedName(value = "showScore")
    var showScore: Boolean? = false,
    @SerializedName(value = "reviewList")
    var reviewList: List<ReviewDetailFrontModel>? = emptyList(),
    @SerializedName(value = "reviewCount")
    var reviewCount: Int? = 0,
    @SerializedName(value = "withImageCount")
    var withImageCount: Int? = 0,
    @SerializedName(value = "pageSize")
    var pageSize: Int? = 0,
    @SerializedName(value = "avgScore")
    var avgScore: Int? = 0,
) : Parcelable
