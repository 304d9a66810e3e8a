/*
 * Describes an insurance offer for a product, with its title, image, tax flag, terms and insurance
 * SKUs, as Gson reads it and Android parcels it.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The insuranceTerms property is bound to the JSON key insuranceTerm.
 */
@Parcelize
data class ProductInsurance(

    @SerializedName("includeTax")
    val includeTax: Boolean? = false,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("mainTitle")
    val mainTitle: String? = null,

    @SerializedName("insuranceTerm")
    val insuranceTerms: List<ProductTermVO>? = listOf(),

    @SerializedName("insuranceSkuList")
    val insuranceSkuList: List<ProductPageStoreSkuVO>? = listOf(),

    ) : Parcelable
