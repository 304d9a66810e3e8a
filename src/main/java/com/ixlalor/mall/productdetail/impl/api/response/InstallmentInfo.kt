package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Installment Configuration Info
 */
@Parcelize
data class InstallmentInfo(
    /**
     * Agreement text
     */
    @SerializedName("textConfig")
    val textConfig: String? = null,

    /**
     * Installment Formula
     */
    @SerializedName("installmentFormula")
    val installmentFormula: String? = null,

    /**
     * Installment configuration. 0: Do not display installment; 1: display installment
     */
    @SerializedName("installmentConfig")
    var installmentConfig: Int = 0,

    /**
     * Product translation
     */
    @SerializedName("storeViewCodes")
    val storeViewCodes: List<String>? = null,
): Parcelable
