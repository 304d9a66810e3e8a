/*
 * Describes one accessory filter group sent by the server: its name, its type, its options and a
 * numeric multi-select flag that is turned into a Boolean below.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessoryFilterResponse(

    @SerializedName("filterOptions")
    val filterOptions: List<AccessoryFilterOptionResponse>,

    // 是否可以多选
    @SerializedName("groupMutilSelect")
    val groupMutilSelect: Int,

    // 配件组名称
    @SerializedName("groupName")
    val groupName: String,

    @SerializedName("groupType")
    val groupType: String
) : Parcelable {

    /**
     * True only when the server sends exactly 1. A 0, a 2 or any other value reads as false.
     */
    val isGroupMutilSelect: Boolean
        get() = groupMutilSelect == 1
}
