package com.heytap.httpdns.dns

import com.heytap.common.bean.DnsType
import com.heytap.common.util.currentMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.domainUnit.DomainUnitLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerRequest
import com.heytap.httpdns.serverHost.ServerConstants
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import okhttp3.httpdns.IpInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * HTTP DNS lookups of white-listed hosts: stored addresses while usable, else a fresh address list from the DNS
 * servers (lines "ip,ttlSeconds[,port]"), kept in memory and in the database.
 */
class DnsCombineLogic(
    private val env: EnvironmentVariant,
    private val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    private val databaseHelper: HttpDnsDao,
    private val dnsServiceClient: DnsServerClient?,
    private val statHelper: HttpStatHelper?
) {
    private val logger get() = deviceResource.logger
    private val ipService = DnsIPServiceLogic(dnsConfig, deviceResource, databaseHelper)
    private val unitLogic = DomainUnitLogic(dnsConfig, deviceResource, databaseHelper, statHelper)
    private val refreshing = ConcurrentHashMap.newKeySet<String>()

    fun getDnUnitSet(host: String): String? = unitLogic.getDnUnitSet(host)

    fun getAddressInfo(host: String): AddressInfo? = ipService.getAddressInfo(host)

    fun saveDnUnitSet(host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean): Boolean {
        if (host.isEmpty() || dnUnitSet.isEmpty()) return false
        val save = { unitLogic.saveDnUnitSet(host, dnUnitSet, expiredTime, type) }
        if (sync) save() else deviceResource.ioExecutor.execute { save() }
        return true
    }

    /** The usable addresses of [host]; when none are stored they are fetched now. */
    fun lookup(host: String): List<IpInfo> {
        val stored = getAddressInfo(host)
        if (stored != null && stored.isAddressAvailable()) return stored.availableIps()
        refreshHostDns(host, false, true, false)
        return getAddressInfo(host)?.availableIps().orEmpty()
    }

    fun refreshAddressInfo(addressInfo: AddressInfo, force: Boolean, sync: Boolean, withUnitSet: Boolean) {
        refreshHostDns(addressInfo.host, force, sync, withUnitSet)
    }

    /**
     * Asks the DNS servers for the addresses of [host] (with its unit set when [withUnitSet]); true when a usable
     * list came back and was kept. Asynchronous refreshes return false. One refresh per host at a time.
     */
    fun refreshHostDns(host: String, force: Boolean, sync: Boolean, withUnitSet: Boolean): Boolean {
        val task = task@{
            if (!refreshing.add(host)) return@task false
            try {
                fetch(host, withUnitSet)
            } finally {
                refreshing.remove(host)
            }
        }
        if (!sync) {
            deviceResource.ioExecutor.execute { task() }
            return false
        }
        return task()
    }

    private fun fetch(host: String, withUnitSet: Boolean): Boolean {
        val client = dnsServiceClient ?: return false
        val carrier = deviceResource.deviceInfo.getCarrierName()
        val params = mutableMapOf("dn" to host, "region" to env.region, "appVersion" to dnsConfig.appVersion)
        if (withUnitSet) getDnUnitSet(host)?.takeIf { it != DomainUnitLogic.getUnitSetRet }?.let { params["set"] = it }
        val request = DnsServerRequest<AddressInfo>(ServerConstants.HttpDnsPath.dnsListPath(), false, params = params)
            .parser { response ->
                if (response == null || !response.isSuccess) return@parser null
                parseAddressInfo(host, carrier, response.body.orEmpty())
            }
            .validator { it != null && it.ipList.isNotEmpty() }
        val result = client.execute(request)
        if (result == null || result.ipList.isEmpty()) {
            logger.warn(TAG, "no address of $host from the dns servers")
            return false
        }
        ipService.saveAddressInfo(result)
        logger.debug(TAG, "addresses of $host: ${result.ipList.map { it.ip }}")
        return true
    }

    private fun parseAddressInfo(host: String, carrier: String, body: String): AddressInfo {
        val now = currentMillis()
        val info = AddressInfo(host, DnsType.TYPE_HTTP.value(), carrier, now)
        body.lines().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            val parts = line.split(",")
            val ttl = parts.getOrNull(1)?.trim()?.toLongOrNull() ?: return@forEach
            if (ttl <= 0) return@forEach
            info.ipList.add(IpInfo(host, DnsType.TYPE_HTTP.value(), ttl, carrier, parts[0].trim(),
                parts.getOrNull(2)?.trim()?.toIntOrNull() ?: 0).apply { expire = now + ttl * 1000 })
        }
        return info
    }

    companion object {
        private const val TAG = "DnsCombineLogic"
    }
}
