/*
 * Holds one event entry read from JSON: main and sub titles, a description, a count, a start and
 * end time, optional media and an action; Parcelize lets it be passed between Android components.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Only media may be absent; every other property is declared non-null.
 */
@Parcelize
data class CommonEvent(
    @SerializedName("action")
    val action: ActionResponse,
    @SerializedName("count")
    val count: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("mainTitle")
    val mainTitle: String,
    @SerializedName("media")
    val media: Media?,
    @SerializedName("startTime")
    val startTime: Long,
    @SerializedName("subTitle")
    val subTitle: String
):Parcelable {

}
