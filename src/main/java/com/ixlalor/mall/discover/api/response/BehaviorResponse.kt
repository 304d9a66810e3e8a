/*
 * Parcelable like, unlike and collect counts read from JSON, with nested enums that give the codes
 * for each behavior kind and for doing or cancelling it.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BehaviorResponse(
    @SerializedName("collectNumber") private val collectNumber: Int? = 0,
    @SerializedName("likeNumber") private val likeNumber: Int? = 0,
    @SerializedName("unlikeNumber") private val unlikeNumber: Int? = 0
) : Parcelable{

    /**
     * These codes are strings, while the status codes below are Ints.
     */
    enum class Behavior(var value: String) {
        LIKE("1"),
        NOT_LIKE("2"),
        COLLECT("3")
    }

    enum class BehaviorStatus(var value: Int) {
        BEHAVIOR_STATUS_DO(1),
        BEHAVIOR_STATUS_CANCLE(2)
    }
}
