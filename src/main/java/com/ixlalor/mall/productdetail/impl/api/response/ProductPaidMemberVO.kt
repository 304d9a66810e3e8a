package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Paid member settings of a product.
 */
@Parcelize
data class ProductPaidMemberVO(
    @SerializedName("includeTax")
    val includeTax: Int? = 0,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("paidMemberTerm")
    val paidMemberTerms: List<ProductTermVO>? = listOf(),

    @SerializedName("mainTitle")
    val mainTitle: String? = null,

    @SerializedName("paidMemberSkuList")
    val paidMemberSkuList: List<ProductPageStoreSkuVO>? = listOf()
) : Parcelable
