/*
 * Signs outgoing HTTP requests with a MAC produced by a lazily created SecKitClient. sign creates
 * the client on first use, fills HttpSignData with the method, path and headers, and lets V2Signer
 * call back into macSign for the raw bytes. Client creation is guarded by a lock and a volatile
 * flag, so only one client is ever assigned. Any failure during signing is logged, reported
 * through ReportSDKHelper, and turned into an empty header map.
 */
package com.ixlalor.store.account

import android.content.Context

import com.heytap.omas.omkms.api.SecKitClient
import com.heytap.omas.omkms.data.InitParamSpec
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.oppo.osec.signer.auth.HttpSignData
import com.oppo.osec.signer.auth.V2Signer

object SecKitHelper {

    /**
     * 客户端密钥信息
     */
    private val config = SecKitConfig("YOUR_WB_ID", "YOUR_ACCESS_CODE", "YOUR_WB_CODE")

    // 初始化客户端
    @Volatile
    private var client: SecKitClient? = null

    // 添加一个标志来跟踪初始化状态
    @Volatile
    private var initializing = false

    /**
     * Returns null while no client exists, so signing then relies on how V2Signer handles a null
     * MAC.
     */
    private fun macSign(context: Context, bytes: ByteArray): ByteArray? {
        return client?.macSign(context, bytes)
    }

    /**
     * 合作伙伴自定义签名
     * @param url "/api/v2/secrets/kek/generate",
     * @param headers  {"Accept":"application/json","Lang-Type":"en"}
     */
    fun sign(context: Context, httpMethod: String, url: String, headers: Map<String, String>): HashMap<String, String> {
        try {
            // Creates the client lazily, so the first sign call also pays the setup cost.
            if (client == null) {
                initClient(context)
            }
            val data = HttpSignData().apply {
                setHttpMethod(httpMethod)
                setUrl(url)
                // The headers are copied into a new HashMap before being handed to the signer.
                setHeaders(HashMap(headers))
            }

            // The signer calls back with the bytes to sign; a null result becomes an empty map.
            return V2Signer().sign(data) { bytes ->
                macSign(context, bytes)
            } ?: HashMap()
        } catch (e: Exception) {
            // Exceptions from setup and from signing end up here, and the caller gets an empty map
            // instead of a thrown error.
            LogUtils.e("SecKitHelper: $e")
            ReportSDKHelper.reportRiskControlInitError("", e.message)
            return hashMapOf()
        }
    }


    /**
     * 初始化SDK
     */
    fun initClient(context: Context) {
        // 如果已经初始化完成，直接返回
        if (client != null) {
            return
        }
        // 如果正在初始化，在下面的锁上等待其完成
        synchronized(this) {
            // 双重检查：获取锁后再次确认状态
            if (client != null || initializing) {
                return
            }
            // Set inside the lock and cleared in finally, so a failed init leaves the flag clear
            // and a later call can retry.
            initializing = true

            try {
                val spec = InitParamSpec.newBuilder("YOUR_APP_ID".toByteArray())
                    .setCountryCode(AppServiceHelper.getCurrentCountryCode())
                    .setWbId(config.wbId().toByteArray())
                    .setAccessKey(config.accessKey().toByteArray())
                    .setWbKeyId(config.wbKeyId().toByteArray())
                    .setWbVersion(1)
                    .build()

                // The client is assigned only after init returns normally, so other threads never
                // see a half-initialized client.
                val newClient = SecKitClient()
                newClient.init(context, spec)
                client = newClient
            } finally {
                initializing = false
            }
        }
    }

    /**
     * Holds the three credential values; accessKey returns accessCode and wbKeyId returns wbCode.
     */
    private class SecKitConfig(
        private val wbId: String,
        private val accessCode: String,
        private val wbCode: String
    ) {

        fun accessKey(): String {
            return accessCode
        }

        fun wbKeyId(): String {
            return wbCode
        }

        fun wbId(): String {
            return wbId
        }

        /**
         * Two configs are equal only when all three strings match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SecKitConfig) return false
            if (wbId != other.wbId) return false
            if (accessCode != other.accessCode) return false
            return wbCode == other.wbCode
        }

        override fun hashCode(): Int {
            // Combines the three field hashes with the usual multiplier of 31, in the same field
            // order that equals compares.
            var result = wbId.hashCode()
            result = 31 * result + accessCode.hashCode()
            result = 31 * result + wbCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "SecKitConfig(wbId=$wbId, accessCode=$accessCode, wbCode=$wbCode)"
        }
    }
}
