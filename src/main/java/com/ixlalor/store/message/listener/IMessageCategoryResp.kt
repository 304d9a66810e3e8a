/*
 * Callback contract for delivering message category results and signalling request completion.
 */
package com.ixlalor.store.message.listener

import com.ixlalor.store.message.data.MessageCategoryResponse

interface IMessageCategoryResp {

    fun onLayoutData(data: List<MessageCategoryResponse>?)

    fun onFinally()
}
