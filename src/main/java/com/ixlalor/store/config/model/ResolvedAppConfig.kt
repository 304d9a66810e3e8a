/*
 * Holds the same auto-subscribe code and email and WhatsApp channel texts as the remote model, but
 * every property is a non-null String, so readers need no null checks.
 */
package com.ixlalor.store.config.model

data class ResolvedAppConfig(
    val autoSubscribeEventCode: String,
    val messageNotification: MessageNotification
) {
    data class MessageNotification(
        val email: MessageChannel,
        val whatsApp: MessageChannel
    ) {
        data class MessageChannel(
            val eventCode: String,
            val title: String,
            val description: String,
            val subDescription: String,
            val subDescriptionSubscribed: String
        )
    }
}
