package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

/**
 * Adds or replaces entries of a trace before it is uploaded; the returned entries are merged in.
 */
interface ITraceInterceptor {
    fun intercept(trace: Map<String, String>): Map<String, String>
}
