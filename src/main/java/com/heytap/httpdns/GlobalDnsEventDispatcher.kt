package com.heytap.httpdns

import java.util.concurrent.CopyOnWriteArrayList

/** Tells listeners when the HTTP DNS white list changed. */
object GlobalDnsEventDispatcher {
    private val listeners = CopyOnWriteArrayList<(List<String>) -> Unit>()

    fun addWhiteListListener(listener: (List<String>) -> Unit) {
        listeners.add(listener)
    }

    fun notifyWhiteListChange(hosts: List<String>) {
        listeners.forEach { it(hosts) }
    }
}
