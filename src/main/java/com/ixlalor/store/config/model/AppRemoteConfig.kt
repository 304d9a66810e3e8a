/*
 * Models the remote config JSON that Gson fills through the @SerializedName keys, with per-feature
 * auto-subscribe and notification channel settings. Every property is nullable, so an absent key
 * leaves null instead of failing the parse.
 */
package com.ixlalor.store.config.model

import com.google.gson.annotations.SerializedName

data class AppRemoteConfig(
    @SerializedName("_data")
    val data: Map<String, FeatureConfig>?
) {
    data class FeatureConfig(
        @SerializedName("autoSubscribe")
        val autoSubscribe: AutoSubscribe?,
        @SerializedName("messageNotification")
        val messageNotification: MessageNotification?
    ) {
        data class AutoSubscribe(
            @SerializedName("eventCode")
            val eventCode: String?
        )

        data class MessageNotification(
            @SerializedName("email")
            val email: Channel?,
            @SerializedName("whatsapp")
            val whatsApp: Channel?
        ) {
            data class Channel(
                @SerializedName("eventCode")
                val eventCode: String?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("description")
                val description: String?,
                @SerializedName("subDescription")
                val subDescription: String?,
                @SerializedName("subDescriptionSubscribed")
                val subDescriptionSubscribed: String?
            )
        }
    }
}
