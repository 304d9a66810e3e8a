/*
 * Holds a response's status code, message, headers and a supplier that produces the body bytes.
 */
package com.oplus.nearx.net

class IResponse(
    val code: Int,
    val message: String,
    val header: Map<*, *>,
    private val bodyFunction: Function0<ByteArray>,
    private val contentLengthFunction: Function0<*>,
    private val configs: Map<*, *>
) {

    /**
     * Invokes the supplier on every access instead of storing the bytes.
     */
    val body: ByteArray
        get() = bodyFunction.invoke()

    /**
     * Only exactly 200 counts; any other 2xx code reports false.
     */
    val isSuccess: Boolean
        get() = code == 200
}
