/*
 * Internal object nesting two empty objects, EventID and Key, that declare nothing.
 */
package com.heytap.store.web.contants

internal object ReporterConstants {
    internal object EventID

    internal object Key
}
