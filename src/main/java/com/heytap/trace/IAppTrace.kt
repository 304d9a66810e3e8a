/*
 * Declares a tracing contract made of a sampling ratio, a request interceptor that wraps a
 * processing chain, and a segment upload that may throw.
 */
package com.heytap.trace

import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse

interface IAppTrace {

    /**
     * Trace 采样比例
     */
    val samplingRatio: Int

    fun interceptor(
        request: IRequest,
        method: String,
        processChain: (IRequest) -> IResponse
    ): IResponse

    @Throws(Exception::class)
    fun uploadTrace(segment: TraceSegment)

}
