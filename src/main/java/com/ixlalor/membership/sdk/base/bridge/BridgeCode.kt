/*
 * Status code strings shared by bridge responses, separating success, internal failures and
 * test-only errors.
 */
package com.ixlalor.membership.sdk.base.bridge

object BridgeCode {

    @JvmField
    val CODE_OK = "200"

    //内部异常，常规错误
    @JvmField
    val CODE_COMMON_ERROR = "1000"

    //内部异常，找不到相关方法
    @JvmField
    val CODE_NOT_FIND_METHOD = "1001"

    //测试环境，错误码
    @JvmField
    val CODE_ONLY_TEST = "2000"

    fun covertApiErrorCode(errorCode: String): String {
        // For example, "404" becomes "0x404".
        return "0x$errorCode"
    }
}
