package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

/**
 * Sends one finished trace to the host app's statistics.
 */
interface IUploadFactory {
    fun upload(trace: Map<String, String>)
}
