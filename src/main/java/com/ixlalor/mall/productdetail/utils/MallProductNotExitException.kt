/*
 * Runtime exception holding an error code and message, with an optional cause.
 */
package com.ixlalor.mall.productdetail.utils

class MallProductNotExitException(
    private var errCode: String = "",
    private var errMsg: String,
    throwable: Throwable? = null
) : RuntimeException(errMsg, throwable)
