/*
 * Holds one price range, with lower and high amounts plus currency and description text, parsed by
 * Gson and Parcelable.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, giving a no-argument constructor. The amounts are nullable Ints
 * that default to zero.
 */
@Parcelize
data class PriceRanges(
    @SerializedName("lowerAmount")
    val lowerAmount: Int? = 0,
    @SerializedName("highAmount")
    val highAmount: Int? = 0,
    @SerializedName("currencyId")
    val currencyId: String? = "",
    @SerializedName("currencySymbol")
    val currencySymbol: String? = "",
    @SerializedName("storeViewCode")
    val storeViewCode: String? = "",
    @SerializedName("priceDesc")
    val priceDesc: String? = ""
) : Parcelable {

}
