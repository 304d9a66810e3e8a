package io.rxjava.transformer.interceptor

import io.reactivex.Observable

/** Works on a stream without changing its item type (side effects, error mapping...). */
interface RxObservableInterceptor<T> {
    fun applyInterceptor(observable: Observable<T>): Observable<T>
}
