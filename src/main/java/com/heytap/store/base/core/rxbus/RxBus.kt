package com.heytap.store.base.core.rxbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Combination of EventBus and RxJava
 */
class RxBus private constructor() {
        /**
         * With SYNCHRONIZED, only one RxBus is created even if get() is first called from several
         * threads at once.
         */
        companion object {
            //保证只有一个实例
            private val instance
                    by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }

            //获得实例
            fun get() = instance
        }

        //底层数据通信方式使用 RxJava 的 PublishSubject
        private val bus: Subject<Any>

        init {
            // toSerialized lets sendEvent be called from several threads at the same time. A bare
            // PublishSubject needs its onNext calls serialized by the caller.
            bus = PublishSubject.create<Any>().toSerialized()
        }

        /**
         * Test if a target data is what we want.
         *
         * @param eventName The name of the event we want.
         * @param data The target data.
         * @param type The required data type.
         *
         * @return whether data is a RxEvent with this name and a value of this type
         */
        private fun <T> isRxEvent(
                eventName: String,
                data: Any,
                type: Class<T>
        ) = if (data !is RxEvent) {
            // Ignore data that is not a RxEvent.
            false
        } else {
            // Give those data out only we wants.
            type.isInstance(data.second) && eventName == data.first
        }

        /**
         * Separate a certain data by its eventName and dataType from others, get this stream.
         *
         * @param eventName The name of the event we want to receive.
         * @param type The type of the data we want to receive.
         */
        fun <T> receiveEvent(
                eventName: String,
                type: Class<T>
        ) =
                bus
                        .filter { isRxEvent(eventName, it, type) }
                        .map { (it as RxEvent).second as T }

        // 提供了一个新的事件
        fun sendEvent(eventName: String, eventData: Any) {
            // PublishSubject keeps no history, so an event sent before receiveEvent is subscribed,
            // or with no subscriber at all, is lost.
            bus.onNext(RxEvent(eventName.toString(), eventData))
        }

}
