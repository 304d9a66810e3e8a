/*
 * On each subscription, calls value and emits its result, unless it is null.
 */
package com.oplus.nearx.cloudconfig.observable

class JustOnSubscribe : OnSubscribe<Any?> {

    /**
     * Must be assigned before the first subscription, or call throws.
     */
    lateinit var value: () -> Any?

    override fun call(subscriber: (Any?) -> Unit) {
        Observable.emit(subscriber, value())
    }

}
