/*
 * CategoryConfigResponse holds the category list that Gson parses from the config response. Its
 * Parcelable code is written by hand so it can be passed between Android components.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class CategoryConfigResponse(
    @SerializedName("categoryList")
    val categoryList: ArrayList<CategoryListResponse> = arrayListOf()
) : Parcelable {
    /**
     * Reads the count that writeToParcel wrote, then that many CategoryListResponse items through
     * their parcelize creator. A count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<CategoryListResponse>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<CategoryListResponse>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the count, then each item. For example, two categories give [2, first
        // item, second item], and the reader depends on this order.
        parcel.writeInt(categoryList.size)
        categoryList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryConfigResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryConfigResponse {
            return CategoryConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
