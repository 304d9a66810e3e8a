/*
 * Holds one selectable accessory filter option. The code and name come from JSON, while the
 * selection state and group details are set locally.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessoryFilterOptionResponse(

    @SerializedName("optCode")
    val optCode: String,

    @SerializedName("optName")
    val optName: String,

    // 以下非接口返回值
    var isMultiSelect: Boolean,
    var groupType: String,
    var isSelected: Boolean
): Parcelable
