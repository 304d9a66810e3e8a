package com.heytap.store.base.core.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** A bus of named events (a name and an optional payload) for in-app listeners. */
class RxBus private constructor() {

    /** One event: its name and payload. */
    data class Event(val code: String, val data: Any?)

    private val bus: Subject<Event> = PublishSubject.create<Event>().toSerialized()

    fun post(event: Event) {
        bus.onNext(event)
    }

    /** Events with the given name. */
    fun toObservable(code: String): Observable<Event> = bus.filter { it.code == code }

    fun toObservable(): Observable<Event> = bus.hide()

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }

        @JvmStatic
        fun get(): RxBus = instance
    }
}
