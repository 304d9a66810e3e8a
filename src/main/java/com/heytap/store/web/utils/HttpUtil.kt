/*
 * URL helpers built on Android Uri parsing: host and origin lookups that give an empty string on
 * failure, plus scheme and status checks.
 */
package com.heytap.store.web.utils

import android.net.Uri

object HttpUtil {
    /**
     * 获取域名
     */
    fun getHost(url: String?): String = try {
        Uri.parse(url).host.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /**
     * 获取Origin地址
     */
    fun getOrigin(url: String?): String = try {
        url?.let { Uri.parse(it) }?.takeIf { it.scheme != null }?.let { "${it.scheme}://${it.authority.orEmpty()}" }.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /**
     * 判断是不是 Http的 地址
     */
    fun isHttpUrl(uri: String?): Boolean = uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))

    /**
     * Http 返回成功的唯一标准
     */
    fun isHttpOk(code: Int): Boolean = code == 200


}
