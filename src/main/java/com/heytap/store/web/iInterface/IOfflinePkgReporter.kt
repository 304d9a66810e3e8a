/*
 * Contract for sending a named event with an optional map of nullable property values.
 */
package com.heytap.store.web.iInterface

interface IOfflinePkgReporter {
    fun report(eventName: String, properties: Map<String, Any?>?)
}
