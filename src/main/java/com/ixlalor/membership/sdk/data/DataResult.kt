/*
 * A callback that splits outcomes into success, server failure and network error.
 */
package com.ixlalor.membership.sdk.data

interface DataResult<T> {
    fun onSuccess(t: T?)
    fun onFailure(code: String, msg: String)
    fun onNetError(code: Int, msg: String)
}
