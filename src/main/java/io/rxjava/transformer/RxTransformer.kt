/*
 * Static factories that wrap an interceptor or a transfer in the transformer classes; @JvmStatic
 * lets Java call RxTransformer.intercept(...) directly, and an interceptor becomes an RxTransfer
 * whose item type stays unchanged.
 */
package io.rxjava.transformer

import io.rxjava.transformer.interceptor.RxInterceptor
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import io.rxjava.transformer.transfer.RxObservableTransfer
import io.rxjava.transformer.transfer.RxTransfer

/** Makes compose()-able transformers: intercept(...) from an interceptor, transfer(...) from a transfer. */
object RxTransformer {

    @JvmStatic
    fun <T> intercept(interceptor: RxObservableInterceptor<T>): RxInterceptor<T> = RxInterceptor(interceptor)

    @JvmStatic
    fun <T, R> transfer(transfer: RxObservableTransfer<T, R>): RxTransfer<T, R> = RxTransfer(transfer)
}
