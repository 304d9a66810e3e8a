/*
 * Returns every stored server host through the manager's database helper, or an empty list when
 * none.
 */
package com.heytap.httpdns.serverHost

internal class ServerHostListLoader : Function0<List<ServerHostInfo>> {
    lateinit var manager: ServerHostManager

    override fun invoke(): List<ServerHostInfo> {
        return manager.databaseHelper.queryServerHostList() ?: emptyList()
    }
}
