package com.heytap.store.platform.share.sdk.entity

/** The result of an open-platform call: the channel, a code (0 = ok, 2 = cancel, 3 = error), a message and data. */
data class OpenResult<T>(
    val channel: String,
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    val isSuccess: Boolean get() = code == CODE_SUCCESS

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_CANCEL = 2
        const val CODE_ERROR = 3
    }
}
