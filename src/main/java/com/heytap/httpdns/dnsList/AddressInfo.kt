package com.heytap.httpdns.dnsList

import okhttp3.httpdns.IpInfo

/** The HTTP DNS addresses of one host for one carrier, and the one last connected to. */
data class AddressInfo(
    var host: String = "",
    var dnsType: Int = 0,
    var carrier: String = "",
    var updateTime: Long = 0
) {
    @Transient
    val ipList: MutableList<IpInfo> = java.util.concurrent.CopyOnWriteArrayList()

    @Transient
    var latelyIp: IpInfo? = null
        private set

    fun setLatelyIp(ip: IpInfo?) {
        latelyIp = ip
    }

    /** True while some address is usable. */
    fun isAddressAvailable(): Boolean = ipList.any { it.isAvailable() }

    /** The usable addresses, the one last connected to first. */
    fun availableIps(): List<IpInfo> =
        ipList.filter { it.isAvailable() }.sortedByDescending { it == latelyIp }
}
