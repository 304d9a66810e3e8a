package com.heytap.httpdns.env

import java.util.concurrent.CopyOnWriteArraySet

/** Hosts the kit may reach over plain http (its own DNS servers). */
object WhiteHttpPolicy {
    private val hosts = CopyOnWriteArraySet<String>()

    fun addAll(list: List<String>) {
        hosts.addAll(list)
    }

    fun contains(host: String): Boolean = hosts.contains(host)
}
