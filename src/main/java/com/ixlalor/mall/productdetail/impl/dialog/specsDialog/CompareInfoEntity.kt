/*
 * Gson-mapped, Parcelable holder of one ProductPageStoreCompareSkuVO and a list of them. The list
 * defaults to empty but may be set to null.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageStoreCompareSkuVO
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompareInfoEntity(
    @SerializedName("productCompareInfo")
    var productCompareInfo: List<ProductPageStoreCompareSkuVO>? = emptyList(),
    @SerializedName("product")
    var product: ProductPageStoreCompareSkuVO? = null
) : Parcelable
