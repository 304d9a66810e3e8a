/*
 * Empty nested objects act as namespaces for header keys and header values.
 */
package io.http2.bean

class HttpHeader {

    object HeaderKey

    object HeaderValue

}
