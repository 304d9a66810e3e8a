package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.os.Parcelable
import com.ixlalor.mall.productdetail.impl.api.response.CarrierResponse
import kotlinx.android.parcel.Parcelize

// 设备属性 Model
@Parcelize
data class DeviceAttributeEntity(
    var showBonus: Boolean = false,
    var memoryEntity: Boolean = false,
    var name: String? = "",
    var value: String? = "",
    var currencySymbol: String? = "",
    var carrierList: List<CarrierResponse>? = null,
    var productMaxPrice: String? = "",
    var oldPrice: String? = "",
    var style: Int? = 1,
    var bonus: Int = 0,
    var other: Boolean = false,
) : Parcelable
