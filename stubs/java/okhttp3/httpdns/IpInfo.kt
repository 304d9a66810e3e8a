// Stands in for okhttp3.httpdns.IpInfo of the vendor's HTTP DNS okhttp add-on (no public artifact):
// one resolved address of a host, with the DNS source type and the weight used to order addresses.
package okhttp3.httpdns

import com.heytap.baselib.database.annotation.DbFiled
import java.net.InetAddress

data class IpInfo(
    var host: String = "",
    var dnsType: Int = 0,
    var ttl: Long = 0,
    var carrier: String = "",
    var ip: String = "",
    var port: Int = 0,
    var weight: Int = 0
) {
    @Transient var inetAddress: InetAddress? = null
    @Transient var inetAddressList: List<InetAddress>? = null
    @DbFiled("dn_unit_set") var dnUnitSet: String = ""
    var expire: Long = 0
    var failCount: Int = 0
    var failTime: Long = 0
    var failMsg: String = ""

    /** Clears the failure record; true when there was one to clear (the row then needs saving). */
    fun markSuccess(): Boolean {
        if (failCount == 0) return false
        failCount = 0
        failTime = 0
        failMsg = ""
        return true
    }

    fun markFailed(count: Int, time: Long, msg: String) {
        failCount += count
        failTime = time
        failMsg = msg
    }

    /** Usable while not expired (0 = no expiry) and not failed in the last five minutes. */
    fun isAvailable(now: Long = System.currentTimeMillis()): Boolean =
        (expire == 0L || expire > now) && (failCount == 0 || now - failTime > 5 * 60 * 1000L)
}
