package com.ixlalor.store.account.api.response

import com.google.gson.annotations.SerializedName

/**
 * 订阅状态响应
 */
data class SubscriptionStatusResponse(
    @SerializedName("whatsAppSubscriptionStatus")
    var whatsAppSubscriptionStatus: Int?,
    
    @SerializedName("emailSubscriptionStatus")
    var emailSubscriptionStatus: Int?,
    
    @SerializedName("whatsAppSendNumber")
    var whatsAppSendNumber: String?
)
