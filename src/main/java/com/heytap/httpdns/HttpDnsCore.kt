/*
 * Builds the HTTP DNS components around a HeyCenter and exposes them through the HttpDns
 * interface. Construction creates the device resource, server host manager and whitelist logic,
 * and creates the combine, domain-unit and IP-service logic only when HTTP DNS or allnet DNS is
 * enabled. It then registers interceptors and request and response header chains on the center.
 * Outgoing requests get TAP-SET, GSLB and Route-Data headers, and response GSLB headers are fed
 * back to the handler. Connection outcomes update stored IP state, and refresh and save calls
 * delegate to the logic objects, either inline or on the IO executor.
 */
package com.heytap.httpdns

import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64

import com.heytap.common.HeyUnionCache
import com.heytap.common.bean.DnsType
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IRspHeaderChain
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.currentMillis
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.allnetHttpDns.AllnetDnsConfig
import com.heytap.httpdns.allnetHttpDns.AllnetHttpDnsLogic
import com.heytap.httpdns.command.GslbHandler
import com.heytap.httpdns.dns.DnsCombineInterceptor
import com.heytap.httpdns.dns.DnsCombineLogic
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.domainUnit.DomainUnitLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerHostGet
import com.heytap.httpdns.serverHost.ServerHostManager
import com.heytap.httpdns.whilteList.DomainWhiteInterceptor
import com.heytap.httpdns.whilteList.DomainWhiteLogic
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.trace.IAppTrace

import java.util.concurrent.ExecutorService

class HttpDnsCore constructor(
    private val heyCenter: HeyCenter,
    private val envVar: EnvironmentVariant,
    private val httpDnsConfig: HttpDnsConfig,
    private val allnetDnsConfig: AllnetDnsConfig,
    private val dnsDao: HttpDnsDao,
    private val spConfig: SharedPreferences,
    private val appTrace: IAppTrace?,
    private val executorService: ExecutorService?,
) : HttpDns {

    /**
     * The non-null assertion makes construction throw if the center has no IDevice component.
     */
    private val device: IDevice = heyCenter.getComponent(IDevice::class.java)!!
    /**
     * May be null; it is passed on unchanged to the logic objects created in init.
     */
    private val httpStatHelper: HttpStatHelper? = heyCenter.getComponent(HttpStatHelper::class.java)

    /**
     * Declared before init, so it is ready when the init block passes it to every logic object; a
     * null executorService falls back to the center's default executor.
     */
    private val deviceResource: DeviceResource = DeviceResource(
        heyCenter.getContext(),
        heyCenter.getLogger(),
        spConfig,
        device,
        executorService ?: HeyCenter.defaultExecutor()
    )

    /**
     * Assigned once in init, before the DNS server client reads it through getServerHostManager.
     */
    private var serverHostManager: ServerHostManager? = null

    /**
     * Lazy, so the handler is built on first use, when headers are first built or handled, rather
     * than during construction.
     */
    val gslbHandler: GslbHandler by lazy { GslbHandler(this) }

    fun getDeviceResource(): DeviceResource {
        return deviceResource
    }

    fun getServerHostManager(): ServerHostManager? {
        return serverHostManager
    }

    /**
     * Has no initializer; the init block assigns it, and every whitelist method reads it.
     */
    private val domainWhiteLogic: DomainWhiteLogic

    fun getDomainWhiteLogic(): DomainWhiteLogic {
        return domainWhiteLogic
    }

    /**
     * These three stay null unless HTTP DNS or allnet DNS is enabled at construction, so callers
     * use safe calls and fall back to null or false.
     */
    private var dnsCombineLogic: DnsCombineLogic? = null
    private var domainUnitLogic: DomainUnitLogic? = null
    private var dnsIPServiceLogic: DnsIPServiceLogic? = null

    companion object {
        private const val TAG = "HttpDnsCore"
        private const val TAP_GSLB_VERSION_V1 = "1"
        private const val delimiter = "\u0001"

        /**
         * Volatile, so a thread that sees a non-null value also sees the fully created cache.
         */
        @Volatile private var unionCache: HeyUnionCache<String>? = null

        /**
         * Double-checked locking: the unlocked check skips the lock once the cache exists, and the
         * second check under the class lock stops two threads from each creating one. Later calls
         * return the first cache and ignore their executor argument.
         */
        fun getOrCreateUnionCache(executor: ExecutorService): HeyUnionCache<String>? {
            if (null == unionCache) {
                synchronized(HttpDnsCore::class.java) {
                    if (null == unionCache) {
                        unionCache = HeyUnionCache.createWithExecutor(executor)
                    }
                }
            }
            return unionCache
        }
    }

    /**
     * Reads a per-host flag from the device resource's preferences, for example key
     * gslb_force_local_dns_a.com for host a.com, and defaults to false.
     */
    private fun isForceLocalDns(host: String): Boolean {
        return deviceResource.getSP().getBoolean("gslb_force_local_dns_$host", false)
    }

    /**
     * Joins seven fields (version, device values, app version, region and aug) with six delimiter
     * characters, then Base64-encodes the UTF-8 bytes.
     */
    private fun buildRouteData(): String {
        val base64Str =
            (TAP_GSLB_VERSION_V1 + delimiter + deviceResource.getDeviceInfo().adg() + delimiter + httpDnsConfig.appVersion + delimiter + deviceResource.getDeviceInfo().model() +
                    delimiter + deviceResource.getDeviceInfo().brand() + delimiter + httpDnsConfig.region + delimiter + httpDnsConfig.aug())
        // NO_WRAP keeps the encoded value on one line so it can be sent as a header value.
        val base64 = Base64.encode(base64Str.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        return String(base64, Charsets.UTF_8)
    }

    override fun getDnUnitSet(host: String): String? {
        return dnsCombineLogic?.getDnUnitSet(host)
    }

    /**
     * Returns 0 when both DNS modes are off. A whitelisted host with HTTP DNS on gets 1. Otherwise
     * a host that is not an IP literal gets the allnet retry count when allnet is on. For example,
     * with only allnet enabled, an IP-literal host gets 0 and a domain gets the allnet value.
     */
    override fun getMaxRetryTime(host: String): Int {
        if (!httpDnsConfig.enableHttpDns && !allnetDnsConfig.isEnabled()) {
            return 0
        }
        val verify = HeyCenter.getService(IUrlParse::class.java)
        var maxRetryTime = 0
        if (httpDnsConfig.enableHttpDns && inWhiteList(host)) {
            maxRetryTime = 1
        }
        // A missing IUrlParse service makes the host count as not being an IP literal.
        if ((maxRetryTime == 0
                    && !(verify?.verifyAsIpAddress(host) ?: false)
                    && allnetDnsConfig.isEnabled())
        ) {
            maxRetryTime = AllnetHttpDnsLogic.getMaxRetryTimes()
        }
        return maxRetryTime
    }

    /**
     * headerGet returns null for an absent header, and each of the two headers is handled
     * independently of the other.
     */
    fun handleResponseHeaders(url: String, headerGet: (String) -> String?) {
        // 处理 GSLB 响应头
        val gslbHeader = headerGet.invoke("TAP-GSLB")
        gslbHeader?.let { gslbHandler.handleGslbHeader(url, it) }

        // 处理 GSLB Key 响应头
        val gslbKey = headerGet.invoke("TAP-GSLB-KEY")
        gslbKey?.let { deviceResource.setGslbKey(it) }
    }

    override fun inWhiteList(host: String) = domainWhiteLogic.isHostInWhiteList(host)

    fun resetWhiteList() {
        domainWhiteLogic.refreshIfStale()
    }

    /**
     * Only whitelisted hosts are tracked. An IP entry is marked only if its carrier equals the
     * current carrier and its addresses include connIp; a null port matches any port.
     */
    override fun markResponseResult(
        host: String,
        port: Int?,
        connIp: String,
        connectionSucc: Boolean,
        errorMsg: String
    ) {
        if (!inWhiteList(host)) {
            return
        }
        // Without combine logic or a cached entry, a fresh AddressInfo with no IPs is used, so no
        // entry matches and only the refresh check below still runs.
        val addressInfo = dnsCombineLogic?.getAddressInfo(host) ?: AddressInfo(
            host,
            DnsType.TYPE_HTTP.value(),
            deviceResource.getDeviceInfo().getCarrierName().stringOrEmpty()
        )
        val carrier = deviceResource.getDeviceInfo().getCarrierName()
        // Read before the async task, so the refresh decision uses the unit set as it was at the
        // time of the report.
        val dUnit = dnsCombineLogic?.getDnUnitSet(host).stringOrEmpty()
        val ipList = addressInfo.ipList
        val ipInfoList = ipList.filter { info ->
            val inetAddressList = info.inetAddressList?.map { it.hostAddress }
            info.carrier.equals(carrier) && (inetAddressList?.contains(connIp)
                ?: false)
        }
            .filter {
                port?.let { portCheck ->
                    portCheck == it.port
                } ?: true
            }.mapNotNull {
                // On success an entry is saved only if markSuccess returns true; on failure every
                // matched entry is marked with one failure at the current time and saved.
                if (connectionSucc) {
                    addressInfo.setLatelyIp(it)
                    if (it.markSuccess()) {
                        deviceResource.getLogTag().debug(TAG, "mark ip success:$it")
                        it
                    } else {
                        null
                    }
                } else {
                    it.markFailed(1, currentMillis(), errorMsg)
                    deviceResource.getLogTag().warn(TAG, "mark IP failed:$it")
                    it
                }
            }
        // The list may be empty when nothing matched.
        dnsDao.updateIpInfo(ipInfoList)
        // 无可用 IP 时异步刷新
        deviceResource.getIoExecutor().execute {
            // A refresh happens only after a failure that leaves no usable address. When unit sets
            // are enabled, an empty unit set skips the refresh.
            if (!addressInfo.isAddressAvailable() && !connectionSucc) {
                deviceResource.getLogTag().warn(TAG, "refresh dns dnSet $dUnit for has not available ip info")
                if (httpDnsConfig.isEnableDnUnitSet) {
                    if (dUnit.isNotEmpty()) {
                        dnsCombineLogic?.refreshAddressInfo(addressInfo, false, false, false)
                    }
                } else {
                    dnsCombineLogic?.refreshAddressInfo(addressInfo, false, false, false)
                }
            }
        }
    }

    /**
     * A URL without a host gets no headers at all, not even Route-Data.
     */
    fun buildRequestHeaders(url: String): Map<String, String> {
        val host = Uri.parse(url).host
        if (host.isNullOrEmpty()) {
            return emptyMap()
        }

        val headerMap = mutableMapOf<String, String>()

        if (!isForceLocalDns(host)) {
            // TAP-SET is sent empty by default and is replaced only by a non-null unit set that
            // differs from the DomainUnitLogic.getUnitSetRet value; forced-local hosts get no
            // TAP-SET from here.
            headerMap["TAP-SET"] = ""
            val dunit = getDnUnitSet(host)

            if (dunit != null && dunit != DomainUnitLogic.getUnitSetRet) {
                headerMap["TAP-SET"] = dunit
            }

        }

        // 合并 GSLB headers
        val gslbHeaders = gslbHandler.buildHeaders(host)
        // putAll lets a GSLB header with the same key overwrite TAP-SET.
        headerMap.putAll(gslbHeaders)

        // Written last, so Route-Data always holds the freshly built value.
        headerMap["Route-Data"] = buildRouteData()
        return headerMap
    }

    /**
     * Declared before init so the object already exists when init registers it; the same holds for
     * responseChain.
     */
    private val headerChain = object : IReqHeaderChain {
        override fun addRequestHeader(url: String): Map<String, String> {
            return buildRequestHeaders(url)
        }
    }

    private val responseChain = object : IRspHeaderChain {
        override fun handleRspHeader(url: String, headerGet: (String) -> String?) {
            handleResponseHeaders(url, headerGet)
        }
    }

    init {
        // Must come before the client is created, which reads getServerHostManager.
        serverHostManager = ServerHostManager(envVar, httpDnsConfig, deviceResource, dnsDao, httpStatHelper)
        // Passing the lazy client as an argument below creates it there, and the whitelist and
        // combine logic get that same instance.
        val dnsServiceClient by lazy {
            DnsServerClient(
                envVar,
                deviceResource.getLogTag(),
                appTrace,
                DnsServerHostGet.dnsServerHost(envVar, getServerHostManager()),
                deviceResource
            )
        }
        domainWhiteLogic = DomainWhiteLogic(envVar, httpDnsConfig, deviceResource, dnsDao, dnsServiceClient, httpStatHelper)
        // The inner whitelist is loaded asynchronously, so whitelist checks made right after
        // construction may not see it yet.
        deviceResource.getIoExecutor().execute { domainWhiteLogic.initInnerWhiteList(httpDnsConfig.innerWhiteList) }
        heyCenter.addInterceptor(DomainWhiteInterceptor(domainWhiteLogic, heyCenter.getLogger()))
        // DNS interception and the domain-unit and IP-service logic exist only when at least one
        // DNS mode is enabled.
        if (httpDnsConfig.enableHttpDns || allnetDnsConfig.isEnabled()) {
            dnsCombineLogic = DnsCombineLogic(envVar, httpDnsConfig, deviceResource, dnsDao, dnsServiceClient, httpStatHelper)
            AllnetHttpDnsLogic.setApiEnv(envVar.getApiEnv())
            heyCenter.addInterceptor(
                DnsCombineInterceptor(
                    dnsCombineLogic!!, heyCenter.getLogger(), httpDnsConfig.enableHttpDns,
                    allnetDnsConfig.isEnabled(), allnetDnsConfig.getAllnetMode()
                )
            )
            domainUnitLogic = DomainUnitLogic(httpDnsConfig, deviceResource, dnsDao, httpStatHelper)
            dnsIPServiceLogic = DnsIPServiceLogic(httpDnsConfig, deviceResource, dnsDao)
        }
        if (allnetDnsConfig.isEnabled()) {
            AllnetHttpDnsLogic.initialize(
                deviceResource.getContext(),
                allnetDnsConfig.getAppId(),
                allnetDnsConfig.getAppKey(),
                allnetDnsConfig.getAppSecret(),
                executorService ?: HeyCenter.defaultExecutor(),
                deviceResource
            )
        }
        // 注册请求头注入链
        heyCenter.addReqHeaderChain(headerChain)
        heyCenter.addRspHeaderChain(responseChain)
    }

    override fun refreshDnUnitSet(host: String, sync: Boolean): Boolean {
        // The local copy lets the lambda use a non-null value even if the field changes.
        val dnsCombineLogic = dnsCombineLogic
        var ret = false
        dnsCombineLogic?.let {
            // Only the synchronous path returns the refresh result; the asynchronous path and a
            // missing combine logic both return false.
            if (sync) {
                ret = dnsCombineLogic.refreshHostDns(host, false, true, true)
            } else {
                deviceResource
                    .getIoExecutor()
                    .execute {
                        dnsCombineLogic.refreshHostDns(host, false, true, true)
                    }
            }
        }
        return ret
    }

    /**
     * A forced refresh always fetches from the network; otherwise it fetches only when the list
     * has expired and returns false when it has not.
     */
    override fun refreshWhiteList(force: Boolean, sync: Boolean): Boolean {
        val refreshTask = {
            if (force)
                domainWhiteLogic.requestWhiteListFromNet()
            else
            // 判断列表是否更新，未更新则维持原状
                if (domainWhiteLogic.isListExpired()) {
                    domainWhiteLogic.requestWhiteListFromNet()
                } else {
                    false
                }
        }
        // Async calls return false immediately, whatever the task later returns.
        return if (sync) {
            refreshTask.invoke()
        } else {
            deviceResource.getIoExecutor().execute {
                refreshTask.invoke()
            }
            false
        }
    }

    override fun updateDnsList(host: String, sync: Boolean): Boolean {
        // Passes sync straight through as the third argument; without combine logic the result is
        // false.
        return dnsCombineLogic?.refreshHostDns(host, false, sync, false) ?: false
    }

    override fun saveDnUnitSet(
        host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean
    ): Boolean {
        // After a successful save, the host's DNS is refreshed synchronously and that refresh
        // result is returned; a failed save or a missing combine logic returns false.
        if (dnsCombineLogic?.saveDnUnitSet(host, dnUnitSet, expiredTime, type, sync) == true) {
            dnsCombineLogic?.let {
                return it.refreshHostDns(host, false, true, false)
            }
        }
        return false
    }

    override fun reportConnectResult(
        url: String,
        ip: String,
        dnsTypeRet: Int,
        tlsRet: Boolean,
        socketRet: Boolean,
        error: String
    ) {
        // Reports for any other DNS type, or made while allnet is disabled, are dropped.
        if (dnsTypeRet == DnsType.TYPE_HTTP_ALLNET.value()) {
            val connectResult = ConnectResult().apply {
                this.socketRet = socketRet
                this.tlsRet = tlsRet
                this.error = error
            }
            if (allnetDnsConfig.isEnabled()) {
                AllnetHttpDnsLogic.reportConnectResult(allnetDnsConfig.getAllnetMode(), url, ip, connectResult)
            }
        }
    }

    /**
     * Adds the host through the whitelist logic, which inWhiteList and markResponseResult then
     * consult.
     */
    override fun saveWhiteList(host: String) {
        domainWhiteLogic.addHost(host)
    }
}
