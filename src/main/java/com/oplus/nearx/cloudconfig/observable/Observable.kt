/*
 * A small push-based observable: values come from onNext, or from the OnSubscribe run at
 * subscription, and go to each subscriber in a shared list. map, observeOn and subscribeOn return
 * new observables whose OnSubscribe subscribes unbound to this one and forwards values, so each
 * downstream subscription adds one subscriber here. The dispose hook of each derived observable
 * clears this one. Bound subscribers remove themselves after their first value or error.
 */
package com.oplus.nearx.cloudconfig.observable

import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A self-defined observable object.
 */
class Observable<T> private constructor(
        private val onSubscribe: OnSubscribe<*>,
        private val onDispose: (() -> Unit)?
) {
    companion object {
        /**
         * Drops null results and null targets; every value delivery in these files goes through
         * here except map's.
         */
        internal fun emit(function: ((Any?) -> Unit)?, result: Any?) {
            if (result == null || function == null) return
            function(result)
        }

        fun <T : Any?> create(onSubscribe: OnSubscribe<*>, onDispose: (() -> Unit)?): Observable<T> {
            return Observable(onSubscribe, onDispose)
        }
    }

    /**
     * Copy-on-write, so a subscriber that disposes itself while onNext or notifyError iterates
     * does not disturb the loop.
     */
    private val subscribers = CopyOnWriteArrayList<Subscriber<Any?>>()
    private var scheduler: Scheduler? = null

    fun clear() {
        subscribers.clear()
        onDispose?.invoke()
    }

    /**
     * Returns whether any subscriber is left after delivery, so if every subscriber was bound,
     * this is false even though each one got the value.
     */
    fun onNext(result: Any): Boolean {
        subscribers.forEach {
            emit(it, result)
        }
        return subscribers.isNotEmpty()
    }

    fun map(transformer: (Any?) -> Any?): Observable<Any?> {
        val mapped = create<Any?>(object : OnSubscribe<Any?> {
            override fun call(subscriber: (Any?) -> Unit) {
                // The transformed value goes straight to the subscriber, not through emit, so a
                // null from transformer is still delivered.
                subscribeUnbound({ value: Any? ->
                    subscriber(transformer(value))
                }) { ex: Throwable ->
                    if (subscriber is OnErrorSubscriber) subscriber.onError(ex)
                }
            }
        }, { this.clear() })
        // Only the scheduler field of mapped is set here; the wrapper that subscribeOn returns is
        // not used.
        if (scheduler != null) mapped.subscribeOn(scheduler!!)
        return mapped
    }

    fun observeOn(scheduler: Scheduler): Observable<Any?> {

        val observeOn = create<Any?>(object : OnSubscribe<Any?> {
            override fun call(subscriber: (Any?) -> Unit) {
                subscribeUnbound(
                        onNextFn = {
                            scheduler.createWorker().schedule(Callable { emit(subscriber, it) })
                        },
                        onErrorFn = { ex ->
                            if (subscriber is OnErrorSubscriber) subscriber.onError(ex)
                        }
                )
            }


        }, { this.clear() })

        if (this.scheduler !== null) {
            observeOn.subscribeOn(scheduler = this.scheduler as Scheduler)
        }

        return observeOn
    }

    fun notifyError(e: Throwable) {
        this.subscribers.forEach { subscriber ->
            subscriber.onError(e)
        }
    }

    fun subscribe(
            subscriber: Subscriber<Any?>,
            bound: Boolean = false
    ): Disposable {

        // A repeated subscriber is not added twice, but onSubscribe.call still runs for it again.
        if (!this.subscribers.contains(subscriber)) {
            this.subscribers.add(subscriber)
        }

        // An exception from onSubscribe goes to every current subscriber, not just the new one.
        try {
            this.onSubscribe.call(subscriber)

        } catch (e: Exception) {
            this.notifyError(e)
        }
        val disposable = object : Disposable {
            override fun dispose() {
                synchronized(this@Observable.subscribers) {
                    val index = this@Observable.subscribers.indexOf(subscriber)
                    if (index >= 0) {
                        this@Observable.subscribers.remove(subscriber)
                    }
                }
                // When the last subscriber leaves, the dispose hook runs; for derived observables,
                // that clears the source.
                if (this@Observable.subscribers.isEmpty()) {
                    onDispose?.invoke()
                }
            }
        }
        // Bound: a RealSubscriber disposes itself after its first value or error; any other
        // subscriber is removed at once, after onSubscribe has already run.
        if (bound) {
            if (subscriber is RealSubscriber<*>) {
                subscriber.setDisposable(disposable)
            } else {
                disposable.dispose()
            }
        }
        return disposable
    }


    fun subscribeUnbound(
            onNextFn: (Any?) -> Unit,
            onErrorFn: ((Throwable) -> Unit)?
    ): Disposable {
        return subscribe(RealSubscriber(onNextFn, onErrorFn))
    }

    fun subscribeOn(scheduler: Scheduler): Observable<Any?> {
        // A second call on the same instance throws, as does a call on an observable that map or
        // observeOn already gave a scheduler.
        if (this.scheduler != null) {
            throw IllegalArgumentException("you already had set target scheduler for subscriber!!")
        }
        this.scheduler = scheduler

        return create(object : OnSubscribe<Any?> {
            override fun call(subscriber: (Any?) -> Unit) {
                subscribeUnbound(
                        onNextFn = {
                            this@Observable.scheduler?.createWorker()?.schedule(Callable { emit(subscriber, it) })
                        },
                        onErrorFn = { ex: Throwable ->
                            if (subscriber is OnErrorSubscriber) subscriber.onError(ex)
                        }
                )
            }
        }, { this.clear() })
    }

    fun subscribeBound(
            onNextFn: (T) -> Unit,
            onErrorFn: ((Throwable) -> Unit)?
    ): Disposable {
        @Suppress("UNCHECKED_CAST")
        return subscribe(RealSubscriber(onNextFn, onErrorFn) as Subscriber<Any?>, true)
    }

}
