/*
 * Gson reads the JSON key point into amount and proportion into a BigDecimal; every parameter has
 * a default, so absent keys leave 0.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class UserPointInfoVO(
    @SerializedName("point")
    var amount: Int? = 0,
    @SerializedName("proportion")
    var proportion: BigDecimal? = BigDecimal(0),
): Parcelable {
}
