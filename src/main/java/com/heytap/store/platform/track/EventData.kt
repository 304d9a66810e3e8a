/*
 * Holds an optional string value and an untyped payload for reporting.
 */
package com.heytap.store.platform.track

class EventData<T> {
    var value: String? = null
    var data: Any? = null

}
