/*
 * Holds a task reward parsed by Gson; both values are nullable strings.
 */
package com.ixlalor.mall.network.response

import com.google.gson.annotations.SerializedName

data class TaskFinishResponse(
    @SerializedName("rewardVal") val rewardVal: String?,
    @SerializedName("rewardType") val rewardType: String?
)
