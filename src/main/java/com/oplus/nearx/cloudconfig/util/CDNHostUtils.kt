/*
 * Picks the CDN host for a country code and checks by DNS lookup whether that host resolves,
 * falling back to a fixed regional host when it does not. resolveHost chooses a base host, adds
 * the country to its first label, and then asks isHostResolvable. The outcome of the check is
 * stored in isUseFallbackHost, which any code can read but only resolveHost writes. The base hosts
 * are parsed once from AreaEnv URLs when the file is first loaded.
 */
package com.oplus.nearx.cloudconfig.util

import android.net.Uri
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.api.AreaCode
import com.oplus.nearx.cloudconfig.env.AreaEnv
import com.oplus.nearx.env.ConstEnv
import java.net.InetAddress

/**
 * Volatile, so a value written by resolveHost on one thread is seen by readers on other threads;
 * it reflects only the most recent lookup.
 */
@Volatile
var isUseFallbackHost: Boolean = false
    private set

private val defaultEntityCn = cnCountryCode() to AreaCode.CN.host()
/**
 * If the gn URL has no host part, the default CN host is used instead.
 */
private val gnHost = Uri.parse(AreaEnv.gnUrl()).host ?: defaultEntityCn.second
private val DEFAULT_ENTITY_SEA = "SEA" to AreaCode.SEA.host()
/**
 * Empty when the config URL has no host, and resolveHost then returns "" for every country that
 * uses this host.
 */
val configHost = Uri.parse(AreaEnv.configUrl("")).host ?: ""

/**
 * 获取根据国家加载的CDN的域名
 */
fun resolveHost(countryCode: String, cloudConfig: CloudConfigCtrl): String {
    var host: String

    // The country code from cnCountryCode(), or "OC" in any letter case, selects gnHost; every
    // other code selects configHost.
    host =
        if (countryCode == defaultEntityCn.first || countryCode.uppercase() == "OC") {
            gnHost
        } else {
            configHost
        }

    // Returning here skips the lookup, so isUseFallbackHost keeps the value from the previous
    // call.
    if (host.isEmpty() || countryCode.isEmpty()) {
        return ""
    }

    var result = ""
    var errorThrowable: Throwable? = null
    try {
        // Takes the first dot-separated label, for example "a" from "a.b.com".
        val entity = host.split('.')[0]

        host =
            if (cloudConfig.debuggable()) {
                ConstEnv.getCloudConfigUrl()
            } else {
                // 注入对应的国家自己作为实体
                if (!entity.contains(cnCountryCode().lowercase())) {
                    // For example, host "a.b.com" with country "US" becomes "a-us.b.com".
                    host.replace(entity, entity + "-" + countryCode.lowercase())
                } else {
                    host
                }
            }
    } catch (e: Exception) {
        errorThrowable = e
    }
    if (errorThrowable == null) {
        try {
            cloudConfig.logger.i(
                "DynamicAreaHost",
                "根据国家，当前使用的域名是  " + host + "   ",
            )
            // 判断上边得到的域名是否联通
            isUseFallbackHost = !isHostResolvable(host)
            result =
                if (isUseFallbackHost) {
                    // On fallback, CN or OC gets the debug URL or the default CN host, and other
                    // countries get the SEA host; these fallback hosts are not passed through
                    // ensureHttps.
                    if (countryCode == defaultEntityCn.first || countryCode.uppercase() == "OC") {
                        if (cloudConfig.debuggable()) {
                            ConstEnv.getCloudConfigUrl()
                        } else {
                            defaultEntityCn.second
                        }
                    } else {
                        DEFAULT_ENTITY_SEA.second
                    }
                } else {
                    host.ensureHttps()
                }
        } catch (e: Exception) {
            errorThrowable = e
            // If logging or the check throws, the built host is returned without an https prefix.
            result = host
        }
    }
    if (errorThrowable != null) {
        cloudConfig.logger.i(
            "DynamicAreaHost",
            "获取CDN域名出现错误  " + errorThrowable.message,
        )
    }

    cloudConfig.logger.i(
        "DynamicAreaHost",
        "域名连通性判断完成，最终使用域名为  $result",
    )
    return result
}

private fun String.ensureHttps() =
    if (!startsWith("http")) "https://$this" else this

/**
 * 判断HOST域名是否可以联通
 */
private fun isHostResolvable(host: String): Boolean {
    LogUtils.logInfo("DynamicAreaHost",
        " 当前正在检查的host is  $host ")

    val addresses = try {
        InetAddress.getAllByName(host)
    } catch (e: Exception) {
        // Any lookup exception, such as an unknown host, becomes an empty array and so counts as
        // unresolvable.
        arrayOf<InetAddress>()
    }
    return addresses.isNotEmpty()
}
