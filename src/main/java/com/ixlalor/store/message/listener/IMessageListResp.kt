/*
 * Callback contract for delivering one page of messages and signalling request completion.
 */
package com.ixlalor.store.message.listener

import com.ixlalor.store.message.data.MessageResponse

interface IMessageListResp {

    fun onLayoutData(data: List<MessageResponse>?)

    fun onFinally()
}
