/*
 * Gson-mapped banner item that can be parceled. It carries titles, media data, text styling, a
 * product sale model and three actions. @Parcelize writes all twelve constructor properties into
 * the parcel, private ones included.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerImageResponse(
    @SerializedName("mainTitle")
    val mainTitle: String?,
    @SerializedName("mediaWidth")
    private val mediaWidth: Int,
    @SerializedName("mediaHeight")
    private val mediaHeight: Int,
    @SerializedName("textStyle")
    val textStyle: Int,
    @SerializedName("mediaType")
    private val mediaType: String?,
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
    @SerializedName("productsalemodel")
    var productSaleResponse: StoreProductSaleResponse?,
    @SerializedName("backgroundAction")
    private var backgroundAction: ActionResponse?
) : Parcelable
