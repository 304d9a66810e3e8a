/*
 * Holds a device help block read from JSON by Gson field names, and can be passed between Android
 * components as a Parcelable.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceHelpInfoEntity(
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: ActionResponse?,
    @SerializedName("commonEventList") val commonEventList: List<CommonEventEntity>?
) : Parcelable
