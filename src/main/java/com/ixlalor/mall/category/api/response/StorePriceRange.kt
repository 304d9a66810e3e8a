/*
 * Parcelable, Gson-mapped list of price ranges for one store view code; both fields default to
 * empty, though an explicit JSON null stays null.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StorePriceRange(

    /** Store view code. */
    @SerializedName("storeViewCode")
    val storeViewCode: String? = "",
    /** Price ranges. */
    @SerializedName("priceRanges")
    val priceRanges: ArrayList<PriceRanges>? = ArrayList()
) : Parcelable
