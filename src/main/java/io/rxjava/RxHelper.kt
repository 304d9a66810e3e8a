package io.rxjava

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

/**
 * Global RxJava set-up: errors no subscriber receives go to the Builder's throwable handler (and
 * its logger), instead of crashing the app. The toast hook is kept for callers that show messages.
 */
object RxHelper {

    class Builder {
        var logger: ((String) -> Unit)? = null
            private set
        var toast: ((String) -> Unit)? = null
            private set
        var throwable: ((Throwable) -> Unit)? = null
            private set

        fun setLogger(logger: (String) -> Unit): Builder = apply { this.logger = logger }
        fun setToast(toast: (String) -> Unit): Builder = apply { this.toast = toast }
        fun setThrowable(throwable: (Throwable) -> Unit): Builder = apply { this.throwable = throwable }
    }

    private var builder: Builder = Builder()

    @JvmStatic
    fun init(builder: Builder) {
        this.builder = builder
        RxJavaPlugins.setErrorHandler { e ->
            val error = if (e is UndeliverableException && e.cause != null) e.cause!! else e
            builder.logger?.invoke("undelivered error: $error")
            builder.throwable?.invoke(e)
        }
    }

    @JvmStatic
    fun log(message: String) {
        builder.logger?.invoke(message)
    }

    @JvmStatic
    fun toast(message: String) {
        builder.toast?.invoke(message)
    }

    @JvmStatic
    fun onError(e: Throwable) {
        builder.throwable?.invoke(e)
    }
}
