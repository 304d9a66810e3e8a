/*
 * A generic Gson envelope in which ret, errCode and errMsg describe the outcome, data carries the
 * typed payload, and page may be null.
 */
package com.ixlalor.mall.discover.api.response

import com.google.gson.annotations.SerializedName

data class HttpMallResponse<out T>(
    @SerializedName("ret")
    val ret: Int,
    @SerializedName("data")
    val data: T?,
    @SerializedName("errMsg")
    val errMsg: String,
    @SerializedName("errCode")
    val errCode: String,
    @SerializedName("page")
    val page: Page?,
)
