/*
 * Carries the identifiers that tie an evaluation to an order item, its parent item and its
 * product, read from JSON and parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each id is a non-null String that defaults to empty when its key is absent.
 */
@Parcelize
data class EvaluateOrder(
    @SerializedName("itemId")
    var itemId: String = "",
    @SerializedName("parentItemId")
    var parentItemId: String = "",
    @SerializedName("productId")
    var productId: String = "",
    @SerializedName("evaluationId")
    var evaluationId: String = ""
) : Parcelable
