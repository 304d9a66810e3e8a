package com.heytap.nearx.taphttp.core

import android.content.Context
import com.heytap.common.Logger
import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsType
import com.heytap.common.bean.HostInfo
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IRspHeaderChain
import com.heytap.common.interceptor.ICommonInterceptor
import com.heytap.common.interceptor.RealDnsChain
import com.heytap.common.interceptor.RealDnsInterceptor
import okhttp3.httpdns.IpInfo
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The hub of the HTTP DNS kit: components of one instance (device, HTTP DNS, stats), services shared by all,
 * the DNS interceptors and the request/response header chains. [lookup] runs a host through the interceptors;
 * the first link falls back to the system resolver when they find nothing.
 */
class HeyCenter(private val context: Context, private val logger: Logger) {

    private val components = ConcurrentHashMap<Class<*>, Any>()
    private val interceptors = CopyOnWriteArrayList<ICommonInterceptor>()
    private val reqHeaderChains = CopyOnWriteArrayList<IReqHeaderChain>()
    private val rspHeaderChains = CopyOnWriteArrayList<IRspHeaderChain>()

    private val systemDns = RealDnsInterceptor({ host ->
        InetAddress.getAllByName(host).map { address ->
            IpInfo(host, DnsType.TYPE_LOCAL.value(), ip = address.hostAddress ?: "").apply {
                inetAddress = address
                inetAddressList = listOf(address)
            }
        }
    }, logger)

    fun getContext(): Context = context

    fun getLogger(): Logger = logger

    fun <T> regComponent(clazz: Class<T>, component: T) {
        components[clazz] = component as Any
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getComponent(clazz: Class<T>): T? = components[clazz] as T?

    fun addInterceptor(interceptor: ICommonInterceptor) {
        interceptors.add(interceptor)
    }

    fun addReqHeaderChain(chain: IReqHeaderChain) {
        reqHeaderChains.add(chain)
    }

    fun addRequestHeaderChain(chain: IReqHeaderChain) = addReqHeaderChain(chain)

    fun addRspHeaderChain(chain: IRspHeaderChain) {
        rspHeaderChains.add(chain)
    }

    /** All headers the chains add for a request to [url]; a later chain wins on a shared name. */
    fun requestHeaders(url: String): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        reqHeaderChains.forEach { headers.putAll(it.addRequestHeader(url)) }
        return headers
    }

    fun handleResponseHeaders(url: String, headerGet: (String) -> String?) {
        rspHeaderChains.forEach { it.handleRspHeader(url, headerGet) }
    }

    /** The addresses of [host]: HTTP DNS for white-listed hosts, else (or when it finds none) the system resolver. */
    fun lookup(host: String, port: Int = 0): List<IpInfo> {
        val request = DnsRequest(HostInfo(host, port))
        val chain = listOf<ICommonInterceptor>(systemDns) + interceptors
        return RealDnsChain(chain, 0, request, interceptors.isEmpty()).proceed(request).ipList()
    }

    companion object {
        private val services = ConcurrentHashMap<Class<*>, Any>()

        private val executor: ExecutorService by lazy {
            Executors.newCachedThreadPool { r -> Thread(r, "HeyCenter-io").apply { isDaemon = true } }
        }

        fun defaultExecutor(): ExecutorService = executor

        fun <T> addService(clazz: Class<T>, service: T) {
            services[clazz] = service as Any
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> getService(clazz: Class<T>): T? = services[clazz] as T?
    }
}
