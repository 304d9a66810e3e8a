/*
 * Wraps a single RetailStoreInfoResponseVO read from the inventoryRetailSkuInfo key, and is
 * Parcelable for passing between screens.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The field defaults to null, so callers must handle a missing value.
 */
@Parcelize
data class PickUpRetailStoreVO(
    @SerializedName("inventoryRetailSkuInfo")
    val inventoryRetailSkuInfo: RetailStoreInfoResponseVO? = null
) : Parcelable
