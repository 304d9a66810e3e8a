@file:JvmName("RxHelper")

package com.heytap.store.base.core.rx

import com.heytap.store.base.core.bean.HttpMallResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.rxkotlin.flatMapIterable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxInterceptor
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import io.rxjava.transformer.transfer.RxObservableTransfer
import io.rxjava.transformer.transfer.RxTransfer

fun <T : Any, R : Any> convertList(
    convert: (T) -> R,
): ObservableTransformer<List<T>, List<R>> {
    return RxTransformer.transfer(object : RxObservableTransfer<List<T>, List<R>> {
        override fun applyTransfer(observable: Observable<List<T>>): Observable<List<R>> {
            // The items are plain values here (no response envelope to check).
            return observable
                .let {
                    // Each emitted list is converted on its own and emitted at once. For example,
                    // [1,2] then [3] give [f(1),f(2)] then [f(3)].
                    it.map { list -> list.map { item -> convert(item) } }
                }
        }
    })
}

fun <T> dataListProcessor(): RxTransfer<HttpMallResponse<List<T>>, List<T>> {
    return RxTransformer.transfer(object : RxObservableTransfer<HttpMallResponse<List<T>>, List<T>> {
        override fun applyTransfer(observable: Observable<HttpMallResponse<List<T>>>): Observable<List<T>> {
            // Only data is read. A null list becomes emptyList(), so subscribers never receive
            // null.
            return observable.map { resp -> resp.data ?: emptyList() }
        }
    })
}

fun <T> dataProcessor(): RxTransfer<HttpMallResponse<T>, T> {
    return RxTransformer.transfer(object : RxObservableTransfer<HttpMallResponse<T>, T> {
        override fun applyTransfer(observable: Observable<HttpMallResponse<T>>): Observable<T> {
            return observable.compose(RxFilter.filterResponseNotNull<HttpMallResponse<T>>())
                .map { it.data!! }
        }
    })
}

/**
 * Apply realtime side effect to every item of each emitted list.
 * itemFunc receives the index of the item in the emitted list and the item itself.
 */
fun <T> forEachItem(
    itemFunc: ((index: Int, item: T) -> Unit),
): RxInterceptor<List<T>> {
    return RxTransformer.intercept(object : RxObservableInterceptor<List<T>> {
        override fun applyInterceptor(observable: Observable<List<T>>): Observable<List<T>> {
            return observable.doOnNext { list ->
                for (index in list.indices) {
                    // An exception thrown by itemFunc ends the stream with onError. Otherwise the
                    // same list object is passed downstream.
                    itemFunc(index, list[index])
                }
            }
        }
    })
}

/**
 * Transform a HttpResponse with list data into a List,
 * If the list data is null or empty, return a empty List.
 */
fun <T> listNullToEmpty(): RxTransfer<HttpMallResponse<List<T>>, List<T>> {
    return RxTransformer.transfer(object : RxObservableTransfer<HttpMallResponse<List<T>>, List<T>> {
        override fun applyTransfer(observable: Observable<HttpMallResponse<List<T>>>): Observable<List<T>> {
            return observable.map { resp -> if (resp.data.isNullOrEmpty()) emptyList() else resp.data }
        }
    })
}
