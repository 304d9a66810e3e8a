/*
 * CategoryFilterGroupResponse models one filter group from Gson JSON: its name, type, sort code,
 * selection mode and options. It writes itself into a Parcel by hand. writeToParcel and the Parcel
 * constructor must visit fields in the same order. Each nullable Int or list is preceded by an int
 * flag, 0 for null and 1 for present, which tells the reader whether a value follows.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 大的分类或者筛选返回
 */
class CategoryFilterGroupResponse(
    @SerializedName("groupName")
    val groupName: String,
    @SerializedName("groupType")
    val groupType: String?,
    @SerializedName("groupSortCode")
    val groupSortCode: Int?,
    @SerializedName("customGroup")
    val customGroup: String?,
    @SerializedName("groupMutilSelect")
    val groupMutilSelect: String?,
    @SerializedName("groupCode")
    val groupCode: String?,
    @SerializedName("filterOptions")
    val filterOptions: ArrayList<CategoryFilterOptionResponse>?,
) : Parcelable {
    /**
     * Each flag read decides whether the next reads belong to this field. groupName is read with
     * !! because writeToParcel writes it from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<CategoryFilterOptionResponse>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(CategoryFilterOptionResponse.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeString(groupType)
        // A sort code of 5 is written as [1, 5], while null is written as [0] alone.
        if (groupSortCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupSortCode)
        }
        parcel.writeString(customGroup)
        parcel.writeString(groupMutilSelect)
        parcel.writeString(groupCode)
        if (filterOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Options are written as flag, size, then each option. An empty list gives [1, 0] and
            // null gives [0], so the round trip keeps empty and null apart.
            parcel.writeInt(filterOptions.size)
            filterOptions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryFilterGroupResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryFilterGroupResponse {
            return CategoryFilterGroupResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryFilterGroupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
