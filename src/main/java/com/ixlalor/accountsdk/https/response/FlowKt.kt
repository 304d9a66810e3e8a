/*
 * Wraps a flow so any failed BaseResponse stops collection with a BusinessException holding its
 * errCode and errMsg, while other values pass through unchanged.
 */
package com.ixlalor.accountsdk.https.response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * description:
 * Flow扩展函数，用于结果校验
 */
fun <T> Flow<T>.checkResponse(): Flow<T> = flow {
    collect {
        if (it is BaseResponse<*>) {
            if (!it.isSuccess()) {
                throw BusinessException(it.errCode, it.errMsg)
            }
        }

        emit(it)
    }
}
