/*
 * Holds one banner's media, titles, text styling and up to three tap actions as read from JSON. It
 * is Parcelable, so it can be passed in Android bundles. Gson leaves the nullable fields null when
 * their keys are missing, and the var fields can be replaced after parsing.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * The productSaleResponse property is read from the JSON key productSalesModel, so renaming only
 * one side breaks the mapping.
 */
@Parcelize
data class BannerImageResponse(

    @SerializedName("immersiveMode")
    val immersiveMode: Int,

    @SerializedName("mainTitle")
    val mainTitle: String?,

    @SerializedName("mediaWidth")
    val mediaWidth: Int,

    @SerializedName("mediaHeight")
    val mediaHeight: Int,

    @SerializedName("textStyle")
    val textStyle: Int,

    @SerializedName("mediaType")
    val mediaType: String?,

    @SerializedName("mediaUrl")
    val mediaUrl: String?,

    @SerializedName("subTitle")
    val subTitle: String?,

    @SerializedName("action")
    var action: ActionResponse?,

    @SerializedName("textColor")
    var textColor: String?,

    @SerializedName("secondAction")
    var secondAction: ActionResponse?,

    @SerializedName("backgroundAction")
    var backgroundAction: ActionResponse?,

    @SerializedName("productSalesModel")
    var productSaleResponse: StoreProductSaleResponse?,

    @SerializedName("padMedia")
    var padMedia: MediaEntity?,

    ) : Parcelable
