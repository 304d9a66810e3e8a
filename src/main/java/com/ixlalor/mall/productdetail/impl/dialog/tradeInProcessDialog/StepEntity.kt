/*
 * A step's title and text, read by Gson under the same JSON names and passable as a Parcelable.
 * Both default to empty strings but accept null.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StepEntity(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("text")
    var text: String? = "",
) : Parcelable
