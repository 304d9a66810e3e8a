package com.heytap.common.iinterface

/**
 * Host-keyed DNS contract covering the whitelist, DnUnitSet storage and refresh, retry limits, and
 * reporting of connection outcomes. getDnUnitSet may return null. The refresh and update calls
 * take a sync flag and report their outcome as a Boolean.
 */
interface HttpDns {
    /**
     * 检查域名是否在白名单中
     */
    fun inWhiteList(host: String): Boolean

    /**
     * 保存被DNUNIT寻址的域名
     */
    fun saveDnUnitSet(host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean): Boolean

    /**
     * 获取域名的DnUnitSet
     */
    fun getDnUnitSet(host: String): String?
    /**
     * 获取最大重试次数
     */
    fun getMaxRetryTime(host: String): Int
    /**
     * 添加到白名单
     */
    fun saveWhiteList(host: String)

    /**
     * 刷新白名单
     */
    fun refreshWhiteList(force: Boolean, sync: Boolean): Boolean

    /**
     * 刷新域名的DnUnitSet
     */
    fun refreshDnUnitSet(host: String, sync: Boolean): Boolean

    /**
     * 更新域名的Dns列表
     */
    fun updateDnsList(host: String, sync: Boolean): Boolean

    /**
     * dnunit结果上报
     *
     * @param host ori host
     * @param connIp fetch request conn ip
     * @param connectionSucc conn result
     * @param errorMsg error message
     */
    fun markResponseResult(
        host: String, port: Int?, connIp: String,
        connectionSucc: Boolean, errorMsg: String
    )

    /**
     * 连接结果上报
     *
     * @param url request url
     * @param ip connected ip
     * @param dnsTypeRet dns type
     * @param tlsRet tlsHandShake result
     * @param socketRet socketConnection result
     * @param error error message
     */
    fun reportConnectResult(
        url: String, ip: String, dnsTypeRet: Int,
        tlsRet: Boolean, socketRet: Boolean, error: String
    )
}
