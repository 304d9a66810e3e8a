/*
 * Describes one selectable device option: its title and value, whether it carries a bonus, the
 * chosen attribute and the attribute choices. Parcelize makes it Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectDeviceEntity(

    var title: String = "",
    val value: String = "",
    var containsBonus: Boolean = false,
    var selectAttributeValue: DeviceAttributeEntity? = null,
    var deviceAttributeEntityList: ArrayList<DeviceAttributeEntity>? = arrayListOf()
) : Parcelable
