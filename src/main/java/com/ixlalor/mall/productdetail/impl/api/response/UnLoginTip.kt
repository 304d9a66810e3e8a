/*
 * Gson fills these nullable strings from the JSON keys named in each SerializedName, and Parcelize
 * writes the Parcelable code so the object can be put in a Bundle or Intent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UnLoginTip(
    @SerializedName("buyTip")
    var buyTip: String? = null,
    @SerializedName("pupWindowTip")
    var pupWindowTip: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("benefitEntry")
    var benefitEntry: String? = null
): Parcelable {
}
