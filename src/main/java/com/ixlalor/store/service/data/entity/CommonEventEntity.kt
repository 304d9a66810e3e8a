/*
 * Parcelable event card with titles, description, media and one action. count, startTime and
 * endTime are private with no accessors. Outside code cannot read them, but they still go into the
 * parcel and take part in equals and copy.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonEventEntity constructor(
    @SerializedName("mainTitle")
    val mainTitle: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("count")
    private val count: Int?,
    @SerializedName("startTime")
    private val startTime: Long?,
    @SerializedName("endTime")
    private val endTime: Long?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("media")
    val media: MediaEntity?,
    @SerializedName("action")
    val action: ActionResponse?
) : Parcelable
