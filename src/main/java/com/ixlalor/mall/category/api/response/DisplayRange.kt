/*
 * Describes a lowerAmount-to-highAmount range with the store view code, currency symbol and
 * currency id it belongs to; every field is nullable.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayRange(
    @SerializedName("storeViewCode")
    val storeViewCode: String?,
    @SerializedName("lowerAmount")
    val lowerAmount: Int?,
    @SerializedName("currencySymbol")
    val currencySymbol: String?,
    @SerializedName("currencyId")
    val currencyId: String?,
    @SerializedName("highAmount")
    val highAmount: Int?
) : Parcelable
