/*
 * Nested classes with empty companion objects act as namespaces for request codes and statuses.
 */
package io.http2.bean

class HttpConstant {
    //请求状态码
    class Code {
        companion object
    }

    /**
     * 状态码
     */
    class Status {
        companion object
    }
}
