/*
 * Accepts a named event with optional properties for reporting.
 */
package com.braratra.offlinepkg.service.report

interface IReporter {
    fun report(eventName : String, properties : Map<String, Any>?)
}
