/*
 * Holds an RxObservableTransfer and can be passed to compose on any of the five RxJava reactive
 * types. Each apply override only calls the RxTransformerTransfer default, so the behaviour is the
 * interface's own, and subclasses can override any single type.
 */
package io.rxjava.transformer.transfer

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import org.reactivestreams.Publisher

open class RxTransfer<T, R>(override var transfer: RxObservableTransfer<T, R>) : RxTransformerTransfer<T, R> {

    override fun apply(upstream: Completable): CompletableSource {
        return super.apply(upstream)
    }

    override fun apply(upstream: Maybe<T>): MaybeSource<R> {
        return super.apply(upstream)
    }

    override fun apply(upstream: Observable<T>): ObservableSource<R> {
        return super.apply(upstream)
    }

    override fun apply(upstream: Single<T>): SingleSource<R> {
        return super.apply(upstream)
    }

    override fun apply(upstream: Flowable<T>): Publisher<R> {
        return super.apply(upstream)
    }
}
