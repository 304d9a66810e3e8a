/*
 * Builds a HeyCenter from a ConfigNearX and wires it up. It returns null when the config is null
 * or the shared preferences cannot be opened. In order, it sets up the logger with its optional
 * hook, then the global services, the per-process preferences, device info, the DNS DAO, an
 * optional stats helper, and finally HttpDnsCore, registered as HttpDns. The order matters: the
 * IApkInfo service must exist before HttpDnsConfig reads the app version, and the preferences feed
 * device info, stats and the core.
 */
package com.heytap.httpdns.webkit.extension.internal

import android.content.Context

import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.iinterface.setUserAgent
import com.heytap.common.manager.ApkInfo
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.manager.ProcessProperties
import com.heytap.common.util.NetAccessPermission
import com.heytap.common.util.stringOrEmpty
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.allnetHttpDns.AllnetDnsConfig
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.webkit.extension.api.ConfigNearX
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper

import java.util.Locale

object HeyHttpDnskitHelper {

    fun build(context: Context, config: ConfigNearX?): HeyCenter? {
        if (config == null) {
            return null
        }
        val heyLogLevel = config.logLevel.toLogLevel()
        val logger = Logger(heyLogLevel)
            .apply {
                config.logHook?.let {
                    setLogHook(toLogHook(it))
                }
            }
        val heyCenter = HeyCenter(context, logger)
        // These services are added on the companion, not on this heyCenter instance. The
        // components below are registered with regComponent on the instance instead.
        HeyCenter.Companion.apply {
            addService(IUrlParse::class.java, HttpUrlParse())
            config.requestHandler?.let {
                addService(IRequestHandler::class.java, toRequestHandler(it))
            }
        }
        // The key is productId, or an empty string when productId is null or blank.
        val secretKey = config.productId?.run {
            if (isNullOrBlank()) "" else config.productId
        } ?: ""
        val processProperties = ProcessProperties(context, logger, secretKey)
        // If opening the preferences throws, the build returns null. The companion services added
        // above stay registered.
        val sharedPreferences = try {
            context.getSharedPreferences(processProperties.getSharedPreferencesName(), Context.MODE_PRIVATE)
        } catch (e: Throwable) {
            logger.error("HeyTap init", e.message.stringOrEmpty())
            return null
        }

        HeyCenter.addService(IApkInfo::class.java, ApkInfo(context, logger))
        val deviceInfo = DeviceInfo(
            applicationContext = context,
            logger = logger,
            requestHintsKey = config.heyTapId,
            requestHintsEnable = config.allUseGlsbKey,
            sharedPreferences = sharedPreferences
        )
        heyCenter.regComponent(IDevice::class.java, deviceInfo)

        // For example, productId "abc" gives "_abc", while a null or blank productId gives "". The
        // result scopes the DAO together with the process flag.
        val accountName = config.productId?.run {
            if (isNullOrBlank()) {
                ""
            } else {
                "_${config.productId}"
            }
        } ?: ""
        val httpDnsDao = HttpDnsDao.getOrCreate(
            context,
            logger,
            processProperties.getProcessFlag(),
            accountName
        )
        // The stats helper is registered only when statConfig is non-null and enabled. It reuses
        // the same preferences and device info, and passes on the sample ratio.
        if (config.statConfig?.isEnable() == true) {
            heyCenter.regComponent(
                HttpStatHelper::class.java,
                HttpStatHelper(
                    heyCenter,
                    HttpStatConfig(config.statConfig.isEnable(), null, config.statConfig.getSampleRatio()),
                    sharedPreferences,
                    deviceInfo
                )
            )
        }

        // The environment receives the region upper-cased with the root locale, while
        // HttpDnsConfig receives it unchanged.
        val httpDnsCore = HttpDnsCore(
            heyCenter,
            EnvironmentVariant(
                config.apiEnv.toApiEnv(),
                config.region.uppercase(Locale.ROOT)
            ),
            HttpDnsConfig(
                sslEnable = true,
                region = config.region,
                appVersion = HeyCenter.getService(IApkInfo::class.java)?.appVersion().stringOrEmpty(),
                httpDnsEnable = true,
                allNetEnable = config.allNetEnable
            ),
            AllnetDnsConfig(isAllNet = false, bizId = ""),
            dnsDao = httpDnsDao,
            spConfig = sharedPreferences,
            null,
            null
        )
        // The white list is reset only when network access is allowed.
        if (NetAccessPermission.isAccessAllowed()) {
            httpDnsCore.resetWhiteList()
        }
        heyCenter.regComponent(HttpDns::class.java, httpDnsCore)
        heyCenter.setUserAgent(Version.getVersion())
        // The url argument is ignored, so every request gets the same GSLB-OKHTTP header carrying
        // the version string.
        heyCenter.addRequestHeaderChain(object : IReqHeaderChain {
            override fun addRequestHeader(url: String): Map<String, String> {
                return mapOf(
                    Pair("GSLB-OKHTTP", Version.getVersion())
                )
            }
        })
        return heyCenter
    }
}
