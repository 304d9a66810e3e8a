/*
 * Carries a cart result parsed by Gson: an optional EvaluateOrder and an optional error message.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to null, so callers must check each one before use.
 */
@Parcelize
data class CartItem(
    @SerializedName("evaluateOrder")
    val evaluateOrder: EvaluateOrder? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = null
) : Parcelable
