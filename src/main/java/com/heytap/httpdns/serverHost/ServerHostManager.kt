/*
 * Resolves the server hosts for a preset host, reading through a union cache of memory and
 * database, and refreshing from a remote endpoint in the background when entries are expired or
 * missing. getServerHostList filters cached entries by preset host and carrier, adds them to
 * WhiteHttpPolicy, and may call refreshIfExpired. refreshIfExpired checks a per-host expiry in
 * SharedPreferences and queues fetchHostsOnce on the io executor. fetchHostsOnce blocks duplicate
 * fetches of one preset host, and requestServerHosts parses one host per line, writes memory cache
 * and database, and saves the next refresh time.
 */
package com.heytap.httpdns.serverHost

import android.content.SharedPreferences
import android.text.TextUtils
import com.heytap.common.HeyUnionCache
import com.heytap.common.Logger
import com.heytap.common.bean.ListWithExpired
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.util.currentMillis
import com.heytap.common.util.intOrZero
import com.heytap.common.util.longOrZero
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.env.WhiteHttpPolicy
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class ServerHostManager(
    private val envariant: EnvironmentVariant,
    private val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    internal val databaseHelper: HttpDnsDao,
    private val statHelper: HttpStatHelper?
) {

    /**
     * Union cache keyed by preset host; getServerHostList reads through it and requestServerHosts
     * writes fresh lists into its memory layer.
     */
    val cache: HeyUnionCache<ServerHostInfo> by lazy {
        HeyUnionCache.createDefault()
    }

    private val spConfig: SharedPreferences by lazy {
        deviceResource.spConfig
    }
    private val logger: Logger by lazy {
        deviceResource.logger
    }

    private val deviceInfo: IDevice by lazy {
        deviceResource.deviceInfo
    }

    /**
     * Preset hosts with a fetch in progress; as a concurrent set it lets background tasks on the
     * io executor check and claim a host in one call.
     */
    private val fetchingHosts = CopyOnWriteArraySet<String>()

    /**
     * Uses the IRequestHandler registered with HeyCenter; the !! throws if none is registered, and
     * an IOException from the handler reaches the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: IRequest): IResponse {
        return (HeyCenter.getService(IRequestHandler::class.java)!!).doRequest(request)
    }

    //region methods

    private fun refreshIfExpired(presetHost: String) {
        // Next allowed refresh time for this preset host; it defaults to 0 when never stored, so
        // the first call always refreshes.
        val expiredAt = spConfig.getLong("server_host.expired_at" + presetHost, 0)
        // Still inside the saved window means no request, e.g. expiredAt 1,000,300,000 against now
        // 1,000,000,000 returns here.
        if (expiredAt >= currentMillis()) return

        // The carrier is read on the calling thread and passed to the background task, so parsed
        // hosts carry the carrier at request time.
        val carrierName = deviceInfo.getCarrierName()
        deviceResource.ioExecutor.execute {
            fetchHostsOnce(presetHost, carrierName)
        }
    }

    //endregion

    //region serverHosts internal

    // line format: host,ttlSeconds,schemeFlag (1 = https)
    private fun parseServerHostInfo(
        presetHost: String,
        carrierName: String,
        line: String
    ): ServerHostInfo? {
        // Blank lines, such as one left by a trailing newline in the body, give no host.
        if (line.isEmpty()) return null

        // Trailing empty fields are dropped, so "a.com,60,1," still has three parts while
        // "a.com,60," has two and is rejected.
        val parts = line.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size < 3) {
            return null
        }

        val info = ServerHostInfo(presetHost, carrierName)
        info.host = parts[0]
        // A ttl or scheme flag that is not an integer rejects the whole line through onFailure;
        // the return inside the block also leaves the method for a ttl of zero or less.
        kotlin.runCatching {
            val ttl = parts[1].toInt()
            if (ttl <= 0) return null

            // Expiry is absolute: a ttl of 60 at now T gives T + 60000 ms, and the 1000L keeps the
            // product in Long.
            info.expiredAt = currentMillis() + ttl * 1000L
            // Only flag 1 means https; any other integer, such as 0 or 2, gives http.
            info.scheme = if (parts[2].toInt() == 1) "https" else "http"
        }.onFailure {
            return null
        }

        // Port follows the scheme, so "a.com,60,1" becomes https on 443 and "a.com,60,0" http on
        // 80; requestServerHosts may replace the port afterwards.
        info.port = if ("https" == info.scheme) 443 else 80
        info.weight = 1
        return info
    }

    private fun reportFailure(path: String, module: String, msg: String) {
        statHelper?.reportServerHostResult(
            false,
            path,
            module,
            envariant.region,
            deviceResource.deviceInfo.getDeviceId(),
            dnsConfig.appId,
            msg
        )
    }

    private fun reportSuccess(path: String, module: String, msg: String) {
        statHelper?.reportServerHostResult(
            true,
            path,
            module,
            envariant.region,
            deviceResource.deviceInfo.getDeviceId(),
            dnsConfig.appId,
            msg
        )
    }

    private fun filterHosts(
        presetHost: String,
        carrierName: String,
        hosts: MutableList<ServerHostInfo>?
    ): ListWithExpired<ServerHostInfo> {
        // Returned as it is for null or empty input; getServerHostList treats a null or empty list
        // as missing and may refresh.
        val expired = ListWithExpired<ServerHostInfo>()
        if (null == hosts || hosts.isEmpty()) return expired

        val freshHosts: MutableList<ServerHostInfo> = ArrayList()
        val expiredHosts: MutableList<ServerHostInfo> = ArrayList()
        val invalidHosts: MutableList<ServerHostInfo> = ArrayList()
        for (info in hosts) {
            // Entries for another preset host or carrier are skipped, neither returned nor
            // removed.
            if (!info.isMatched(presetHost, carrierName)) continue

            if (!info.isValid()) {
                //无效的这里删除
                invalidHosts.add(info)
                continue
            }

            if (info.isExpired()) expiredHosts.add(info)
            else freshHosts.add(info)
        }

        //删除无效的ip
        for (host in invalidHosts) hosts.remove(host)

        // Fresh hosts win, and expired ones are returned only when no fresh host matched, with
        // isExpired set; e.g. one fresh and two expired hosts give just the fresh one.
        if (freshHosts.isNotEmpty()) {
            expired.list = freshHosts
            expired.isExpired = false
        } else {
            expired.list = expiredHosts
            expired.isExpired = true
        }
        return expired
    }

    private fun requestServerHosts(
        presetHost: String,
        carrierName: String?
    ): List<ServerHostInfo>? {
        // The endpoint is the environment's server host URL plus the host path, with the region as
        // a query parameter.
        val craftPath = ServerConstants.serverHostUrl(envariant) +
                ServerConstants.HttpDnsPath.serverHostPath +
                "?region=" + envariant.region

        val requestBuilder = IRequest.Builder()
            .url(craftPath)
        requestBuilder.timeout(timeoutMs, timeoutMs, timeoutMs)
        requestBuilder.addHeader("Connection", "Close")
        requestBuilder.addHeader(ServerConstants.SecuritySign.headerKey, ServerConstants.SecuritySign.headerValue)
        requestBuilder.addHeader(
            "Package-Name",
            HeyCenter.getService(IApkInfo::class.java)!!.packageName()
        )
        // The key saved from the last response is sent back; each response overwrites it below.
        requestBuilder.addHeader("TAP-GSLB-KEY", deviceResource.gslbKey)
        // A preset host starting with https:, in any letter case, asks the server to force https.
        if (presetHost.startsWith("https:", true)) {
            requestBuilder.addHeader("forceHttps", "1")
        }
        logger.debug(
            "DnsServerHost.Manager",
            "request host server. url:$craftPath ,header:${requestBuilder.headers}"
        )

        var responseBody: ServerHostResponse
        var carrier = carrierName
        var debugPort: Int? = null
        try {
            val response = sendRequest(requestBuilder.build())
            val code = response.headers?.get("TAP-GSLB-KEY")
            // On wifi a non-empty TAP-GSLB-KEY from the response replaces the carrier, so those
            // hosts are stored under that key rather than "wifi".
            if (carrier == "wifi" && !TextUtils.isEmpty(code)) {
                carrier = code
            }
            // Assigned the header value even when the header is absent.
            deviceResource.gslbKey = code
            // Optional debug port header; a value that is not a number becomes null and is then
            // ignored.
            debugPort = response.headers["httpdns_debug_port"]?.toIntOrNull()

            responseBody = ServerHostResponse.parse(
                "DnsServerHost.Manager",
                craftPath,
                response,
                true,
                envariant,
                logger
            )
        } catch (e: Exception) {
            // Any exception, from the network or from parsing, becomes a failed response carrying
            // the exception text, so the failure branch reports it.
            logger.error("DnsServerHost.Client", "request server ip failed", e)
            responseBody = ServerHostResponse(null, false, null, e.toString())
        }

        //请求成功
        if (responseBody.isSuccess) {
            reportSuccess(ServerConstants.HttpDnsPath.serverHostPath, "", responseBody.message.stringOrEmpty())
            val content: String? = responseBody.body
            // A successful but empty body returns null without touching the caches or the saved
            // expiry.
            if (content.isNullOrEmpty()) {
                logger.info(
                    "DnsServerHost.Manager",
                    "updateServerHostThread success but body empty. msg:" + responseBody.message
                        .stringOrEmpty()
                )
                return null
            }

            // Saves a provisional next refresh 300000 ms (five minutes) ahead; it stays if no line
            // yields a valid host.
            val expiredAt = currentMillis()
            spConfig.edit()
                .putLong(
                    "server_host.expired_at" + presetHost,
                    expiredAt + 300000
                )
                .apply()

            val hosts = ArrayList<ServerHostInfo>()
            // Starts at Long.MAX_VALUE so the loop keeps the earliest host expiry; it stays there
            // only if no host is added.
            var maxExpiredAt = Long.MAX_VALUE
            // The body holds one host per line, split on LF or CRLF.
            for (line in content.split(Regex("\\r?\\n"))) {
                val host = parseServerHostInfo(presetHost, carrier.stringOrEmpty(), line)
                if (host == null || !host.isValid()) continue

                // Outside production a debug port from the response header overrides the port
                // chosen by scheme.
                if (!envariant.isProduction && debugPort != null) {
                    host.port = debugPort.intOrZero()
                }

                hosts.add(host)
                // E.g. hosts expiring at T+60000 and T+30000 leave maxExpiredAt at T+30000.
                if (maxExpiredAt > host.expiredAt)
                    maxExpiredAt = host.expiredAt.longOrZero()
            }

            if (hosts.isNotEmpty()) {
                //更新
                cache.memory().put(presetHost, hosts)

                // The database gets the same list, stored under the carrier, which may be the wifi
                // GSLB key.
                databaseHelper.updateServerHostList(presetHost, carrier, hosts)

                //设置最近一次过期时间
                val all = databaseHelper.queryServerHostList()
                // The earliest expiry among all stored hosts, of any preset host, can pull the
                // refresh time earlier still.
                if (null != all) {
                    for (host in all) {
                        if (host.expiredAt < maxExpiredAt) {
                            maxExpiredAt = host.expiredAt
                        }
                    }
                }
                // Replaces the provisional five-minute value with the earliest expiry found.
                if (maxExpiredAt != Long.MAX_VALUE) {
                    spConfig.edit()
                        .putLong(
                            "server_host.expired_at" + presetHost,
                            maxExpiredAt
                        )
                        .apply()
                }
                return hosts
            }
        } else {
            // On failure only reporting and logging happen; caches and saved expiry stay, so a
            // later call retries once that expiry passes.
            reportFailure(ServerConstants.HttpDnsPath.serverHostPath, "", responseBody.message.stringOrEmpty())
            logger.warn(
                "DnsServerHost.Manager",
                "updateServerHostThread failed. msg:" + responseBody.message.stringOrEmpty()
            )
        }
        return null
    }

    //endregion

    private fun fetchHostsOnce(presetHost: String, carrier: String?) {
        // add returns false when this preset host is already being fetched, so overlapping
        // refreshes for one host collapse into one.
        if (!fetchingHosts.add(presetHost)) return

        // The result is dropped; requestServerHosts has already stored any hosts in memory cache
        // and database.
        requestServerHosts(presetHost, carrier)

        fetchingHosts.remove(presetHost)
    }

    /**
     * Returns null for a null or empty preset host, or when the chosen list holds the placeholder
     * host "-".
     */
    fun getServerHostList(presetHost: String?): List<ServerHostInfo>? {
        if (presetHost.isNullOrEmpty()) return null

        val carrier = deviceInfo.getCarrierName().stringOrEmpty()
        // toMutableList makes a copy, so filterHosts removes invalid entries from this copy and
        // not from the cache.
        val expired = filterHosts(
            presetHost, carrier,
            cache.database {
                databaseHelper.queryServerListByHost(presetHost) ?: emptyList()
            }
                .saveInMem(presetHost)
                .get().toMutableList()
        )
        if (!expired.list.isNullOrEmpty()) {
            expired.list?.map { it.host }?.filterNotNull()?.let { WhiteHttpPolicy.addAll(it) }
            expired.list?.filter { "https" != it.scheme }?.map {
                    it.presetHost.replace(
                        "http://",
                        ""
                    )
            }?.let { WhiteHttpPolicy.addAll(it) }
        }
        logger.debug(
            "DnsServerHost.Manager", "get ip list " + presetHost + " from cache:" +
                    expired.list + "," + expired
        )
        // refresh ServerHosts when expired or missing
        if (expired.isExpired || expired.list.isNullOrEmpty()) {
            // With refresh disabled, expired or missing data falls through to the final return
            // without any request.
            if (envariant.isRefreshEnabled) {
                // The refresh runs in the background, so this call still answers from cached data.
                refreshIfExpired(presetHost)

                //后台刷新时仍返回过期数据，但含有"-"时返回null
                return if (!expired.list.isNullOrEmpty()) {
                    if (expired.isExpired) {
                        if (expired.list?.any { it.host == "-" } == true) {
                            null
                        } else {
                            expired.list
                        }
                    } else {
                        expired.list
                    }
                } else null
            }
        }
        // The "-" check also covers fresh data, e.g. a fresh list holding only "-" returns null.
        return if(expired.list?.any { it.host == "-" } == true) {
            null
        } else {
            expired.list
        }
    }

    companion object {
        /**
         * Timeout in milliseconds for the host request, passed for all three timeout arguments.
         */
        private const val timeoutMs = 3_000
    }
}
