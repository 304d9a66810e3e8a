/*
 * CategoryFilterOptionResponse is one selectable filter option, parsed by Gson and parceled by
 * hand. It holds labels, an optional display range, price ranges, the selected category or tag
 * codes and a mutable isChecked flag. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

/**
 * 大的分类或者筛选返回(保存)
 */
data class CategoryFilterOptionResponse(
    @SerializedName("displayLabel")
    val displayLabel: String,
    @SerializedName("optCode")
    val optCode: String?,
    @SerializedName("optName")
    val optName: String?,
    @SerializedName("customOpt")
    val customOpt: String,
    @SerializedName("displayRange")
    val displayRange: DisplayRange?,
    @SerializedName("defaultName")
    val defaultName: String,
    @SerializedName("optSort")
    val optSort: String,
    @SerializedName("storePriceRanges")
    var storePriceRanges: ArrayList<StorePriceRange>?,
    @SerializedName("priceRanges")
    val priceRanges: ArrayList<PriceRanges>?,
    //数据选择编码
    @SerializedName("optCatOrTagCodes")
    var optCatOrTagCodes: ArrayList<String>? = null,
    @SerializedName("isChecked")
    var isChecked: Boolean = false
) : Parcelable {
    /**
     * Non-null strings are read with !!, which matches writeToParcel writing them from non-null
     * properties. Each nullable object or list is guarded by a leading 0/1 flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else parcelableCreator<DisplayRange>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else arrayListOf<StorePriceRange>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<StorePriceRange>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<PriceRanges>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<PriceRanges>().createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayLabel)
        parcel.writeString(optCode)
        parcel.writeString(optName)
        parcel.writeString(customOpt)
        // DisplayRange is written after a 1 flag and read back through its parcelize creator.
        if (displayRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayRange.writeToParcel(parcel, flags)
        }

        parcel.writeString(defaultName)
        parcel.writeString(optSort)
        if (storePriceRanges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // storePriceRanges is a var, so it cannot be smart-cast after the null check and is
            // read again with !!.
            parcel.writeInt(storePriceRanges!!.size)
            storePriceRanges!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (priceRanges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceRanges.size)
            priceRanges.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList records null as a length of -1, and createStringArrayList turns that
        // back into null, so this field needs no separate flag.
        parcel.writeStringList(optCatOrTagCodes)
        // isChecked is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryFilterOptionResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryFilterOptionResponse {
            return CategoryFilterOptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryFilterOptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
