/*
 * Parses a response header of semicolon-separated commands for one request host and runs them on a
 * background executor. handleGslbHeader works out the host, skips hosts already being processed,
 * and passes the parsed commands, sorted by version, to a GslbMachine that filters them against
 * versions stored in SharedPreferences. Global commands run first, then host commands, each
 * calling into HttpDnsCore and storing the new version. buildHeaders reports the stored versions
 * and the forced local DNS flag back, using the same preference keys.
 */
package com.heytap.httpdns.command

import android.content.SharedPreferences
import com.heytap.common.Logger
import com.heytap.common.bean.DnsType
import com.heytap.common.util.currentMillis
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.env.DeviceResource
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

class GslbHandler(private val httpDnsCore: HttpDnsCore) {
    private val deviceResource: DeviceResource = httpDnsCore.getDeviceResource()

    private val logger: Logger = deviceResource.logger
    private val executor: ExecutorService = deviceResource.executor

    // host的命令，保证只有一个操作
    private val runningHosts: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    private val preferences: SharedPreferences = deviceResource.sharedPreferences

    companion object {
        private const val GLOBAL_VERSION_KEY = "gslb_cmd_ver_global"
        private const val HOST_VERSION_KEY_PREFIX = "gslb_cmd_ver_host_"
        private const val GLOBAL_EXEC_TIME_KEY = "gslb_cmd_ver_global_exec_time"

        fun getGlobalVersionKey(): String {
            return GLOBAL_VERSION_KEY
        }

        fun getHostVersionKeyPrefix(): String {
            return HOST_VERSION_KEY_PREFIX
        }

        private fun commandName(cmd: Int): String {
            when (cmd) {
                1 -> return "CMD_RESET_DN_UNIT_SET_1"
                2 -> return "CMD_FORCE_LOCAL_DNS_2"
                3 -> return "CMD_RESET_IP_LIST_3"
                4 -> return "CMD_DIRECT_DN_UNIT_SET_4"
                5 -> return "CMD_RESET_DN_LIST_5"
                6 -> return "CMD_RESUME_HTTP_DNS_6"
                else -> return cmd.toString()
            }
        }
    }

    /**
     * Serializes global command execution across the per-host tasks on the executor.
     */
    private val lock = Any()

    @Throws(MalformedURLException::class)
    fun handleGslbHeader(origin: String?, headerValue: String) {
        if (null == origin || origin.isEmpty()) {
            return
        }
        val actionUrl = if (origin.startsWith("https://") || origin.startsWith("http://")) {
            URL(origin)
        } else {
            URL("https://$origin")
        }
        val host = actionUrl.host ?: ""
        val cmdArray = headerValue.split(";")
        if (cmdArray.isEmpty() || host.isEmpty()) {
            logger.debug(
                "Glsb Command Handler",
                "gslb headerValue or host is null or empty "
            )
            return
        }
        // Early exit on the calling thread; the deciding check is the putIfAbsent inside the task,
        // since two calls can both pass here before either task starts.
        if (runningHosts.containsKey(host)) {
            logger.debug("Glsb Command Handler", "$host gslb cmd:${runningHosts[host]} is running")
            return
        }
        executor.execute {
            // putIfAbsent returns null only when this task claimed the host, so a task that finds
            // the host taken does nothing; the finally block frees the host even if parsing or a
            // core call throws.
            val s = runningHosts.putIfAbsent(host, headerValue)
            if (null == s || s.isEmpty()) {
                try {
                    handleCommandLocked(actionUrl, cmdArray)
                } finally {
                    runningHosts.remove(host)
                }
            }
        }
    }

    private fun handleCommandLocked(url: URL?, cmdArray: List<String>) {
        val host = url?.host ?: ""
        // Set by command 2 and cleared by command 6; the machine starts with HTTP DNS on only when
        // this flag is unset.
        val forceLocalDns = preferences.getBoolean("gslb_force_local_dns_$host", false)

        logger.debug("Glsb Command Handler", "origin commands is $cmdArray")
        logger.debug("Glsb Command Handler", "forceLocalDns status: $forceLocalDns, " +
                "hostVersion:${getHostVersion(host)}, global version:${getGlobalVersion()}")

        val machine = GslbMachine(
            hostVersion = getHostVersion(host),
            globalVersion = getGlobalVersion(),
            host = host,
            lastOpenHttpDns = !forceLocalDns
        )

        val commandInfoList = mutableListOf<CommandInfo>()

        cmdArray.forEach {
            // Each command is "cmd,version[,args...]" with trailing empty fields dropped, e.g.
            // "4,9,a,b,c" gives cmd 4, version 9, args [a, b, c], while "1" alone is ignored; a
            // non-numeric cmd or version throws and ends the task.
            val array = it.split(",".toRegex()).dropLastWhile { line -> line.isEmpty() }
            val info = if (array.size >= 2) {
                val cmd = array[0].toInt()
                val version = array[1].toLong()
                val argsList = array.toMutableList()
                argsList.removeAt(0)
                argsList.removeAt(0)
                CommandInfo(cmd, version, argsList)
            } else null
            if (null != info) {
                commandInfoList.add(info)
            }
        }

        // Ascending order lets the machine's version mark accept each newer command, e.g.
        // "3,8;1,5" is fed as version 5 then 8; fed as given, the 8 would cause the 5 to be
        // dropped.
        commandInfoList.sortedBy { it.version }.forEach {
            machine.addCommand(it)
        }

        val globalCommand = machine.getGlobalCommands()
        logger.debug("Glsb Command Handler", "available global commands is $globalCommand")
        globalCommand.forEach {
            executeGlobalCommand(host, it)
        }
        val hostCommands = machine.getHostCommands()
        logger.debug("Glsb Command Handler", "available host commands is $hostCommands")
        hostCommands.forEach {
            executeHostCommand(host, it)
        }
    }

    private fun executeGlobalCommand(host: String, info: CommandInfo) {
        logger.debug(
            "Glsb Command Handler",
            "execute Global Command:${commandName(info.cmd)} info:${info}"
        )
        synchronized(lock) {
            // Only command 5 acts here, and the global version is stored only when the white list
            // refresh returns true, so after a failed refresh buildHeaders keeps reporting the old
            // version.
            if (info.cmd == 5 && httpDnsCore.refreshWhiteList(true, true)) {
                preferences.saveGlobalVersion(info.version)
            }
        }
    }

    private fun executeHostCommand(host: String, info: CommandInfo) {
        // Hosts outside the white list get no host command run and no version stored.
        if (!httpDnsCore.inWhiteList(host)) {
            logger.debug("Glsb Command Handler", "ignore host cmd by not in the white list")
            return
        }
        logger.debug(
            "Glsb Command Handler",
            "will execute host cmd:${commandName(info.cmd)} info:${info}"
        )
        // Commands 2 and 6 always store the version; 1, 3 and 4 store it only when the core call
        // returns true; any other number does nothing.
        when (info.cmd) {
            1 -> if (httpDnsCore.refreshDnUnitSet(host, true)) {
                preferences.saveHostVersion(host, info.version)
            }
            2 -> {
                preferences.edit()
                    .putBoolean("gslb_force_local_dns_$host", true).apply()
                preferences.saveHostVersion(host, info.version)
            }
            3 -> if (httpDnsCore.updateDnsList(host, true)) {
                preferences.saveHostVersion(host, info.version)
            }
            4 -> info.args?.let {
                // Requires at least three args but uses only the first, saved as an HTTP-type
                // entry that expires one hour from now (3600 * 1000 = 3,600,000 ms).
                if (it.size >= 3) {
                    if (httpDnsCore.saveDnUnitSet(
                            host,
                            it[0].stringOrEmpty(),
                            currentMillis() + 3600 * 1000L,
                            DnsType.TYPE_HTTP.value().toString(),
                            true
                        )) {
                        preferences.saveHostVersion(host, info.version)
                    }
                }
            }
            6 -> {
                preferences.edit()
                    .putBoolean("gslb_force_local_dns_$host", false).apply()
                preferences.saveHostVersion(host, info.version)
            }
        }
    }

    fun buildHeaders(host: String): Map<String, String> {
        val headerMap: MutableMap<String, String> = mutableMapOf<String, String>()
        headerMap["TAP-GSLB"] = ""
        // The value is "hostVersion,globalVersion", e.g. "3,12"; both read 0 until something is
        // stored.
        headerMap["TAP-GSLB"] = "${getHostVersion(host)},${getGlobalVersion()}"
        // LOCAL-DNS is sent only while command 2's flag is set for this host.
        if (preferences.getBoolean("gslb_force_local_dns_$host", false)) {
            headerMap["LOCAL-DNS"] = "1"
        }
        return headerMap
    }

    fun getGlobalVersion(): Long {
        return preferences.getLong(GLOBAL_VERSION_KEY, 0)
    }

    /**
     * apply() writes to disk asynchronously, but getGlobalVersion sees the new value at once.
     */
    fun SharedPreferences.saveGlobalVersion(version: Long) {
        this.edit().putLong(GLOBAL_VERSION_KEY, version).apply()
    }

    fun getHostVersion(host: String): Long {
        return preferences.getLong("${HOST_VERSION_KEY_PREFIX}$host", 0)
    }

    fun SharedPreferences.saveHostVersion(host: String, version: Long) {
        this.edit().putLong("${HOST_VERSION_KEY_PREFIX}$host", version).apply()
    }
}
