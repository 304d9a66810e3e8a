/*
 * CategoryImage carries two category image strings from Gson JSON and parcels them as two strings
 * in a fixed order.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 分类图片
 */
data class CategoryImage(
    @SerializedName("blankCategoryImage")
    val blankCategoryImage: String,
    @SerializedName("whiteCategoryImage")
    val whiteCategoryImage: String?,
) : Parcelable {
    /**
     * blankCategoryImage is read with !! because writeToParcel writes it from a non-null property.
     * whiteCategoryImage may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * The order here must match the constructor: blank first, then white.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blankCategoryImage)
        parcel.writeString(whiteCategoryImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryImage> {
        override fun createFromParcel(parcel: Parcel): CategoryImage {
            return CategoryImage(parcel)
        }

        override fun newArray(size: Int): Array<CategoryImage?> {
            return arrayOfNulls(size)
        }
    }
}
