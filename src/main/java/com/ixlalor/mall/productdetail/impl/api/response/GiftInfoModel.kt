/*
 * Groups the free gifts of one promotion as a string-keyed map of FreeItemModel entries. It also
 * holds the optional amount, condition types, time window, description and settle channels.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Defaults give a no-argument constructor, so missing keys leave zeros and empty lists. Nested
 * FreeItemModel values are parceled together with the map.
 */
@Parcelize
data class GiftInfoModel(
    @SerializedName("items")
    var items: Map<String, FreeItemModel>? = null,
    @SerializedName("optionalAmount")
    var optionalAmount: Int? = 0,
    @SerializedName("conditionTypes")
    var conditionTypes: List<Int>? = emptyList(),
    @SerializedName("beginTime")
    var beginTime: Long? = 0,
    @SerializedName("endTime")
    var endTime: Long? = 0,
    @SerializedName("promoDesc")
    var promoDesc: String? = null,
    /** 结算渠道 */
    @SerializedName("settleChannels")
    var settleChannels: List<Int>? = emptyList()
) : Parcelable
