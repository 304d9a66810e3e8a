/*
 * Lets one Observable-based transfer also serve Completable, Maybe, Single and Flowable. Each
 * apply converts the upstream to an Observable, runs transfer.applyTransfer, then converts the
 * result back to the caller's type. The transfer property is read on each apply call, so replacing
 * it affects later calls.
 */
package io.rxjava.transformer.transfer

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

interface RxTransformerTransfer<T, R> : ObservableTransformer<T, R>, SingleTransformer<T, R>,
        FlowableTransformer<T, R>, MaybeTransformer<T, R>, CompletableTransformer {

    var transfer: RxObservableTransfer<T, R>

    override fun apply(upstream: Completable): CompletableSource {
        return transfer.applyTransfer(upstream.toObservable())
                .ignoreElements()
    }

    /**
     * An empty result gives an empty Maybe, and items after the first are dropped.
     */
    override fun apply(upstream: Maybe<T>): MaybeSource<R> {
        return transfer.applyTransfer(upstream.toObservable())
                .firstElement()
    }

    override fun apply(upstream: Observable<T>): ObservableSource<R> {
        return transfer.applyTransfer(upstream)
    }

    override fun apply(upstream: Single<T>): SingleSource<R> {
        // If the transfer emits nothing, the Single fails with NoSuchElementException.
        return transfer.applyTransfer(upstream.toObservable())
                .firstOrError()
    }

    override fun apply(upstream: Flowable<T>): Publisher<R> {
        // Passing through an Observable loses backpressure, so every item is buffered until the
        // subscriber requests it.
        return transfer.applyTransfer(upstream.toObservable())
                .toFlowable(BackpressureStrategy.BUFFER)
    }
}
