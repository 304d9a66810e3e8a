// Stands in for okhttp3.httpdns.IpInfo of the vendor's HTTP DNS okhttp add-on (no public artifact):
// one resolved address of a host, with the DNS source type and the weight used to order addresses.
package okhttp3.httpdns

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
    var inetAddress: InetAddress? = null
    var inetAddressList: List<InetAddress>? = null
}
