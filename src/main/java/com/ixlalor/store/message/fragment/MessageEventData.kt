/*
 * Pairs a message category id with a message id, both strings.
 */
package com.ixlalor.store.message.fragment

data class MessageEventData (
        val categoryId : String,
        val messageId : String
)
