/*
 * Describes one offer parsed by Gson: titles, a description, a count, a start and end time,
 * required media and an optional action. @Parcelize makes it Parcelable.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Only action, mainTitle and media are readable from outside, while every field still takes part
 * in parcelling and in the generated equals.
 */
@Parcelize
data class ExclusiveOffer(

    @SerializedName("action")
    val action: ActionResponse?,
    @SerializedName("count")
    private val count: Int,
    @SerializedName("description")
    private val description: String,
    @SerializedName("endTime")
    private val endTime: Long,
    @SerializedName("mainTitle")
    val mainTitle: String,
    @SerializedName("media")
    val media: Media,
    @SerializedName("startTime")
    private val startTime: Long,
    @SerializedName("subTitle")
    private val subTitle: String
) : Parcelable
