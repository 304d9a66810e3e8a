/*
 * Reports events by writing the event name and properties to the debug log.
 */
package com.braratra.offlinepkg.service.report

import android.util.Log

class DefaultReporter : IReporter {
    override fun report(eventName: String, properties: Map<String, Any>?) {
        Log.d("report", "eventName:$eventName, properties:$properties")
    }
}
