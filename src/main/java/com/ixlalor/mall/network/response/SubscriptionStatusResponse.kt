/*
 * Maps subscription JSON for Gson into properties named unlike their keys; both are nullable, so
 * an absent key leaves null.
 */
package com.ixlalor.mall.network.response

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusResponse(
    @SerializedName("autoSubscriptionSwitch") val autoSubscriptSwitch: Boolean?,
    @SerializedName("subscriptionStatus") val subscribeStatus: Int?
)
