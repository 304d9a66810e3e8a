/*
 * An OnSubscribe whose call does nothing, so subscribing delivers no value.
 */
package com.oplus.nearx.cloudconfig.observable

class EmptyOnSubscribe : OnSubscribe<Any?> {

    override fun call(subscriber: (Any?) -> Unit) {

    }
}
