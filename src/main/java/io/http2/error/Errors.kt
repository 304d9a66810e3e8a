package io.http2.error

import java.io.IOException

/** The HTTP layer's errors, raised by the interceptors and the global error processor. */
object Errors {

    /** No connection: unknown host, timeout or network error (the original is the cause). */
    class ConnectFailedException(message: String = "", cause: Throwable? = null) : IOException(message, cause)

    /** A 4xx (or other unsuccessful) response. */
    class ClientRequestException(val code: Int, message: String = "") : IOException("$code $message")

    /** A 5xx response. */
    class ServerResponseException(val code: Int, message: String = "") : IOException("$code $message")
}
