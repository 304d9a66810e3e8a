package io.rxjava.transformer.transfer

import io.reactivex.Observable

/** Turns a stream of T into a stream of R; RxTransfer applies it to every stream type. */
interface RxObservableTransfer<T, R> {
    fun applyTransfer(observable: Observable<T>): Observable<R>
}
