package io.rxjava.transformer.interceptor

import io.reactivex.Observable
import io.rxjava.transformer.transfer.RxObservableTransfer
import io.rxjava.transformer.transfer.RxTransfer

/** A compose()-able transformer for all five stream types that runs one RxObservableInterceptor. */
open class RxInterceptor<T>(val interceptor: RxObservableInterceptor<T>) :
    RxTransfer<T, T>(object : RxObservableTransfer<T, T> {
        override fun applyTransfer(observable: Observable<T>): Observable<T> = interceptor.applyInterceptor(observable)
    })
