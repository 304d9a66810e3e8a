/*
 * Reads raw JSON strings from ConfigManager by key and turns them into typed config objects,
 * picking the entry for the current area, store view or country, and falls back to fixed defaults
 * when a key is missing or a value is out of range. Most getters follow one path: fetch the string
 * by key, return null or a default if it is absent, deserialize it with Gsons or GsonUtils using
 * one of the TypeToken subclasses, then pick a map entry. The three setXxxFromAsset methods go the
 * other way: they read bundled JSON through readAssetText and write the parsed maps back into
 * ConfigManager. The object keeps no mutable state; appService is looked up once, when the object
 * is initialized.
 */
package com.ixlalor.store.global

import android.net.Uri
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.app.service.IAppService
import com.ixlalor.store.dispatcher.Dispatcher
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * 配置数据读取与解析层
 *
 * 从 [ConfigManager] 读取原始 JSON 字符串并反序列化为对应实体；
 * assets 中随包发布的兜底配置读取后写回 [ConfigManager]：
 * - assets/oneplus_common_config.json
 * - assets/language_config.json
 * - assets/rn_config.json
 */
object ConfigManagerDataHelper {

    /**
     * app 通过名字获取路由服务实例
     */
    private val appService: IAppService? =
        HTAliasRouter.getInstance().getService(IAppService::class.java)

    /**
     * RN 强制更新配置：按当前地区取对应分组，再按模块名取配置。
     *
     * 数据来源：配置键 `rnForceUpdate`；结构按 [RnUpdateConfigContentMap]。
     *
     * @param moduleName RN 模块名，对应 JSON 中按模块分组的 key
     */
    private fun getRnUpdateConfigResponse(moduleName: String): RnUpdateConfigResponse? {
        // orEmpty turns an absent key into "", so the single empty check below covers both the
        // absent and the empty case.
        val json = ConfigManager.getAppConfig("rnForceUpdate").orEmpty()
        if (json.isEmpty()) {
            return null
        }
        // The outer key is the area and the inner key is the module name.
        val map: LinkedHashMap<String, LinkedHashMap<String, RnUpdateConfigResponse>>? = Gsons.fromJson(
            json,
            RnUpdateConfigContentMap().type
        )
        // appType 1 reads "eu", 2 reads "ap", and any other value reads "in" (for example, appType
        // 0 reads "in"). getGooglePlayConfigResponse repeats this mapping, so the two must change
        // together.
        val areaKey = when (Dispatcher.getDispatcher().appType) {
            1 -> "eu"
            2 -> "ap"
            else -> "in"
        }
        // Null when the map, the area group or the module entry is missing.
        return map?.get(areaKey)?.get(moduleName)
    }


    /**
     * 读取 assets 中的指定 JSON 文本，文件不存在或读取失败时返回 null。
     */
    private fun readAssetText(path: String): String? {
        return try {
            // use closes the reader even if readText throws. Only IOException is caught, so a
            // missing asset yields null and callers skip the write.
            ResourcesUtils.getResources().assets.open(path)
                .bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据地区拼装客服入口地址。
     *
     * "in" 地区：
     * - 未开启 supportChat 且 linkMap["inCcp"] 非空时使用该链接，并在 CCP 域名非空时替换其 host；
     * - 否则使用 linkMap 中该地区对应的链接；
     * - 以 domainIn（默认 "oppo"）替换 "%s"。
     *
     * 其他地区：链接为空字符串，domain 默认 "custhelp"。
     *
     * 若已登录 token，则在链接末尾追加 token 查询参数。
     *
     * @param link 地区（storeViewCode）
     * @param customerServiceLinkConfig 已解析的客服链接配置
     */
    private fun buildCustomerServiceLink(
        link: String,
        customerServiceLinkConfig: CustomerServiceLinkConfig?
    ): String {
        val domainInUrl: String
        var inUrl: String?
        if (link == "in") {
            // Starts from the "inCcp" entry, or "" when the config or that key is missing.
            inUrl = customerServiceLinkConfig?.link?.get("inCcp") ?: ""
            if (customerServiceLinkConfig?.supportChat != true && inUrl.isNotBlank()) {
                val ccpDomain = appService?.getCcpDomain() ?: ""
                if (ccpDomain.isNotBlank()) {
                    val urlObject = Uri.parse(inUrl)
                    val builder = urlObject.buildUpon()
                    val authorityValue = if (urlObject.port != -1) {
                        "$ccpDomain:${urlObject.port}"
                    } else {
                        ccpDomain
                    }
                    builder.authority(authorityValue)
                    inUrl = builder.build().toString()
                }
            } else {
                // This is the "in" entry of the link map. It may be null, and then url ends up as
                // "".
                inUrl = customerServiceLinkConfig?.link?.get(link)
            }
            domainInUrl = customerServiceLinkConfig?.domainIn ?: "oppo"
        } else {
            domainInUrl = customerServiceLinkConfig?.domain ?: "custhelp"
            inUrl = ""
        }
        // Every "%s" in the link is replaced by the domain, and a null link gives "".
        var url = inUrl?.replace("%s", domainInUrl) ?: ""
        // The token is appended only when both the token and the url are non-empty.
        // appendQueryParameter encodes the token value.
        if (UserServiceHelper.getToken().isNotEmpty() && url.isNotBlank()) {
            val builder = Uri.parse(url).buildUpon()
            builder.appendQueryParameter("token", UserServiceHelper.getToken())
            url = builder.toString()
        }
        return url
    }

    /**
     * Google Play 版本更新配置：按当前地区取对应分组的 [GooglePlayConfigResponse]。
     *
     * 数据来源：配置键 `updateVersionData`；结构按 [GooglePlayConfigContentMap]。
     */
    private fun getGooglePlayConfigResponse(): GooglePlayConfigResponse? {
        val json = ConfigManager.getAppConfig("updateVersionData").orEmpty()
        if (json.isEmpty()) {
            return null
        }
        val map: LinkedHashMap<String, GooglePlayConfigResponse>? = Gsons.fromJson(
            json,
            GooglePlayConfigContentMap().type
        )
        // This uses the same appType-to-area mapping as getRnUpdateConfigResponse.
        val areaKey = when (Dispatcher.getDispatcher().appType) {
            1 -> "eu"
            2 -> "ap"
            else -> "in"
        }
        return map?.get(areaKey)
    }

    /**
     * 商店页分页大小，未配置或非法时为 10
     */
    fun getStorePageSize(): Int {
        val size = ConfigManager.getIntConfig("storePageSize")
        // Any value of 0 or less gives 10. For example, -5 gives 10 and 20 stays 20.
        return if (size <= 0) 10 else size
    }

    fun getSubscribeConfig(): SubscribeConfig? {
        // An absent key returns null without parsing anything.
        val json = ConfigManager.getStoreConfig("subscribeConfig") ?: return null
        return GsonUtils.fromJson(json, SubscribeConfig::class.java)
    }

    fun getTradInDevices(): ArrayList<*>? {
        val json = ConfigManager.getStoreConfig("tradInDevicesConfig") ?: return null
        return GsonUtils.fromJson(json, TradInDevicesResponse::class.java).data
    }

    /**
     * 按 storeViewCode 取配置，取不到时回退到 "us"
     */
    fun getTradeInAnything(storeViewCode: String): TradeInAnythingResponse? {
        val json = ConfigManager.getStoreConfig("tradeInAnythingConfig") ?: return null
        val map: LinkedHashMap<String, DynamicConfigResponse<TradeInAnythingResponse>> = Gsons.fromJson(
            json,
            TradeInAnythingContentMap().type
        )
        // The exact storeViewCode is tried first, then "us". For example, a missing "de" entry
        // reads "us", and if both are missing the result is null.
        val response = map[storeViewCode] ?: map["us"]
        return response?.data
    }

    /**
     * 按 storeViewCode 取配置，取不到时回退到 "us"
     */
    fun getTradeInAnythingGuidDesc(storeViewCode: String): TradeInDescResponse? {
        val json = ConfigManager.getStoreConfig("tradeInAnythingGuideDescConfig") ?: return null
        val map: LinkedHashMap<String, DynamicConfigResponse<TradeInDescResponse>> = Gsons.fromJson(
            json,
            TradeInAnythingGuideDescContentMap().type
        )
        val response = map[storeViewCode] ?: map["us"]
        return response?.data
    }

    /**
     * 按 storeViewCode 取配置，取不到时 country 为 "uk" 则取 "uk"，否则回退到 "us"
     */
    fun getTradeInNoImmediateProcess(storeViewCode: String, country: String?): ProcessResponse? {
        val json = ConfigManager.getStoreConfig("tradeInProcessNoImmediateConfig") ?: return null
        val map: LinkedHashMap<String, TradeInProcessResponse> = Gsons.fromJson(
            json,
            TradeInNoImmediateProcessContentMap().type
        )
        // For example, a missing "gb" entry with country "uk" reads map["uk"], and with country
        // "fr" it reads map["us"]. When country is "uk" and "uk" is also missing, the result is
        // null and "us" is not tried.
        val response = map[storeViewCode]
            ?: if (country == "uk") map["uk"] else map["us"]
        return response?.data
    }

    fun getDiscountDesc(): TradeInDescResponse? {
        val json = ConfigManager.getStoreConfig("discountDescConfig") ?: return null
        return GsonUtils.fromJson(json, TradeInDiscountDescResponse::class.java).data
    }

    /**
     * 按 storeViewCode 取配置，取不到时 country 为 "uk" 则取 "uk"，否则回退到 "us"
     */
    fun getTradeInProcess(storeViewCode: String, country: String?): ProcessResponse? {
        val json = ConfigManager.getStoreConfig("tradeInProcessConfig") ?: return null
        val map: LinkedHashMap<String, TradeInProcessResponse> = Gsons.fromJson(
            json,
            TradeInProcessContentMap().type
        )
        // The fallback rule is the same as in getTradeInNoImmediateProcess, only on a different
        // config key.
        val response = map[storeViewCode]
            ?: if (country == "uk") map["uk"] else map["us"]
        return response?.data
    }

    /**
     * 空字符串、空 JSON 数组或空 JSON 对象视为空；无法解析时视为非空
     */
    fun isJsonEmpty(json: String?): Boolean {
        if (json.isNullOrEmpty()) {
            return true
        }
        // The string is tried as an array first. If the JSONArray constructor throws, it is tried
        // as an object, and if that throws too the result is false. So "[]" and "{}" give true,
        // while "{\"a\":1}", "abc" and "  " give false.
        return runCatching { JSONArray(json).length() == 0 }
            .getOrElse { runCatching { JSONObject(json).length() == 0 }.getOrDefault(false) }
    }

    /**
     * versions 中每项为单个版本号或 "起-止" 闭区间
     */
    fun isVersionInRange(versionCode: Int, versions: List<String>?): Boolean {
        // A null list, or one with no matching entry, gives false.
        if (versions != null) {
            for (version in versions) {
                if (version.isBlank()) {
                    continue
                }
                // "100-200" matches 100 through 200 inclusive. Entries such as "a-200", "1-2-3" or
                // "-5" (which splits into "" and "5") match nothing and are skipped.
                if (version.contains("-")) {
                    val parts = version.split("-")
                    if (parts.size == 2) {
                        val start = parts[0].toIntOrNull()
                        if (start != null) {
                            val end = parts[1].toIntOrNull()
                            if (end != null && versionCode >= start && versionCode <= end) {
                                return true
                            }
                        }
                    }
                    continue
                }
                // A plain entry like "150" matches only 150, and non-numeric entries are ignored.
                val single = version.toIntOrNull()
                if (single != null && versionCode == single) {
                    return true
                }
            }
        }
        return false
    }

    fun setCommonConfigDataFromAsset() {
        // A missing file writes nothing, and so does an empty object, so existing app configs are
        // left as they are.
        readAssetText("oneplus_common_config.json")?.let {
            val contentMap: LinkedHashMap<String, Any> = Gsons.fromJson(it, CommonConfigContentMap().type)
            if (contentMap.isNotEmpty()) {
                ConfigManager.setAppConfigs(contentMap)
            }
        }
    }

    fun setConfigDataFromAsset() {
        readAssetText("language_config.json")?.let {
            val contentMap: LinkedHashMap<String, Any> = Gsons.fromJson(it, LanguageConfigContentMap().type)
            if (contentMap.isNotEmpty()) {
                ConfigManager.setStoreConfigs(contentMap)
            }
            // The event is sent after the store configs are written, so listeners read the new
            // values. It is sent whenever the file was read, even if the map was empty.
            RxBus.get().sendEvent("rx_event_language_config", Any())
        }
    }

    fun setRnConfigFromAsset() {
        readAssetText("rn_config.json")?.let {
            val contentMap: LinkedHashMap<String, Any> = Gsons.fromJson(it, RnConfigContentMap().type)
            if (contentMap.isNotEmpty()) {
                ConfigManager.setRemoteConfigs(contentMap, false)
            }
        }
    }

    /**
     * 字段未下发时为 7
     */
    fun getClientVersionStalenessDays(): Long {
        val googlePlayConfigResponse = getGooglePlayConfigResponse()
        // 7 days is the default when the group or the field is missing.
        return googlePlayConfigResponse?.clientVersionStalenessDays ?: 7L
    }

    fun getBenefitsConfig(): BenefitsConfig? {
        val json = ConfigManager.getStoreConfig("benefitsTermsAndConditions") ?: return null
        return GsonUtils.fromJson(json, BenefitsConfig::class.java)
    }

    /**
     * 分类页分页大小，未配置或非法时为 10
     */
    fun getCategoryPageSize(): Int {
        // This reads through getIntValue, not getIntConfig as getStorePageSize does. Any value of
        // 0 or less gives 10.
        val size = ConfigManager.getIntValue("categoryPageSize")
        return if (size <= 0) 10 else size
    }

    /**
     * 按地区取客服弹窗配置："in"、"na"，其余地区取 "eu"
     */
    fun getCustomerDialog(region: String): CustomerDialogResponse? {
        val json = ConfigManager.getAppConfig("customerDialog") ?: return null
        val map: LinkedHashMap<String, CustomerDialogResponse?>? = Gsons.fromJson(
            json,
            CustomerDialogContentMap().type
        )
        // "in" and "na" read their own entries, and every other region, such as "ap", reads "eu".
        // getOrDefault yields null when that entry is missing.
        return if (region == "in") {
            map?.getOrDefault("in", null)
        } else if (region == "na") {
            map?.getOrDefault("na", null)
        } else {
            map?.getOrDefault("eu", null)
        }
    }

    fun getCustomerServiceLink(storeViewCode: String): String {
        // An absent key returns "" without calling buildCustomerServiceLink.
        val json = ConfigManager.getAppConfig("customerServiceLinks") ?: return ""
        return buildCustomerServiceLink(
            storeViewCode,
            GsonUtils.fromJson(json, CustomerServiceLinkConfig::class.java)
        )
    }

    fun getEasyUpgradeConfig(): EasyUpgradeConfig? {
        val json = ConfigManager.getStoreConfig("easyUpgradeConfig") ?: return null
        return GsonUtils.fromJson(json, EasyUpgradeConfig::class.java)
    }

    /**
     * 字段 `tipsShowDelayTime`，未下发时为 7 天（毫秒）
     */
    fun getGooglePlayRetryInterval(): Long {
        val googlePlayConfigResponse = getGooglePlayConfigResponse()
        // 604800000 is 7 × 24 × 3600 × 1000 milliseconds.
        return googlePlayConfigResponse?.tipsShowDelayTime ?: 604800000L
    }

    /**
     * 字段 `upgradeDelayTime`，未下发时为 7 天（毫秒）
     */
    fun getGooglePlayFailInterval(): Long {
        val googlePlayConfigResponse = getGooglePlayConfigResponse()
        return googlePlayConfigResponse?.upgradeRejectDelayTime ?: 604800000L
    }

    /**
     * 字段 `upgradeIntervalDelayTime`，未下发时为 7 天（毫秒）
     */
    fun getGooglePlayCacheInterval(): Long {
        val googlePlayConfigResponse = getGooglePlayConfigResponse()
        return googlePlayConfigResponse?.upgradeIntervalDelayTime ?: 604800000L
    }

    /**
     * 字段 `support`，未下发时为 false
     */
    fun isGooglePlayEnabled(): Boolean {
        val googlePlayConfigResponse = getGooglePlayConfigResponse()
        return (googlePlayConfigResponse?.support) ?: false
    }

    /**
     * 比较配置版本号与当前系统版本号的首段，任一缺失时视为支持
     */
    fun isOsVersionSupported(): Boolean {
        val googlePlayConfigResponse = getGooglePlayConfigResponse()
        // Without latestVersionNumber the device version is compared with itself, so the check
        // passes. For example, config "14.0" with device "13.1" compares 14 <= 13, which gives
        // false.
        val osVersionFirst = (googlePlayConfigResponse?.latestVersionNumber ?: DeviceUtils.osVersion)?.split(".")?.getOrNull(0)
        val currentOsVersionFirst = DeviceUtils.osVersion?.split(".")?.getOrNull(0)
        val osFirstNumber = osVersionFirst?.toIntOrNull()
        val currentFirstNumber = currentOsVersionFirst?.toIntOrNull()
        // If either first segment is missing the result is true. If either is not an integer, the
        // strings are compared instead: "V12" <= "V9" is true because the comparison goes
        // character by character.
        return osVersionFirst == null || currentOsVersionFirst == null ||
            if (osFirstNumber != null && currentFirstNumber != null) osFirstNumber <= currentFirstNumber
            else osVersionFirst <= currentOsVersionFirst
    }

    /**
     * 获取language本地数据
     */
    fun getLanguageText(language: String?): String {
        val storeConfig = ConfigManager.getStoreConfig("languageConfig")
        val appConfigResponse = GsonUtils.fromJson(storeConfig, LanguageConfigResponse::class.java)
        // A null language gives "". Otherwise the language itself is returned when the config is
        // absent, when assable is not true, or when there is no entry or content for it.
        return if (language == null) {
            ""
        } else if (storeConfig == null || appConfigResponse.assable != true) {
            language
        } else {
            appConfigResponse.data?.get(language)?.content ?: language
        }
    }

    fun getNotificationDelayTime(): Long {
        // No default is applied here, so the caller gets whatever getLongValue returns.
        return ConfigManager.getLongValue("notificationDelayTime")
    }

    /**
     * NPS 位置比例：配置值为百分数，非法值（<= 0 或 >= 100）回退为 30，返回除以 100 后的比例
     */
    fun getNpsLocationPercentage(): Double {
        val value = ConfigManager.getDoubleValue("npsLocationPercentage")
        // The value is a percentage, so 45 gives 0.45, while 0, 100 or 150 give 0.30.
        val finalDoubleValue =
            if (value <= 0.0 || value >= 100.0) 30.0
            else value
        return finalDoubleValue / 100
    }

    /**
     * 获取运营商编号。
     */
    fun getOperatorCodes(storeViewCode: String): String {
        // A null operator code becomes "".
        return ConfigManager.getOperatorCode(storeViewCode, "operatorCodes") ?: ""
    }

    fun getPriceMap(): PriceMap? {
        val json = ConfigManager.getAppConfig("priceFormatConfig") ?: return null
        return Gsons.fromJson(json, PriceContentResponse::class.java).data
    }

    fun getNotLoggedInErrorCode(): String? {
        return ConfigManager.getAppConfig("notLoggedInErrorCode")
    }

    /**
     * 按 storeViewCode 取问题配置，取不到时 country 为 "uk" 则取 "uk"，否则回退到 "us"；
     * 配置未启用时返回 defaultList
     */
    fun getQuestionContent(storeViewCode: String, country: String?, defaultList: ArrayList<*>?): ArrayList<*>? {
        val json = ConfigManager.getStoreConfig("questionConfig")
        val map: LinkedHashMap<String, QuestionConfigResponse>? = Gsons.fromJson(
            json,
            QuestionContentMap().type
        )
        // The fallback is the same as for trade-in process: first storeViewCode, then "uk" when
        // country is "uk", otherwise "us".
        var response = map?.get(storeViewCode)
        if (response == null) {
            response = if (country == "uk") map?.get("uk") else map?.get("us")
        }
        // defaultList is returned when the map is null, no entry is found, or assable is not true.
        return if (response != null && response.assable == true) response.data else defaultList
    }

    /**
     * 不需要上报的空数据项
     */
    fun getReportDataEmptyFilter(): List<String>? {
        return ConfigManager.getReportDataEmptyFilterList("reportDataEmptyFilter")
    }

    /**
     * 数据上报延迟上报时间
     */
    fun getReportDelayTime(): Long {
        return ConfigManager.getLongConfig("reportDelayTime")
    }

    /**
     * 配置中心下发的不需要上报的字段
     */
    fun getReportFieldFilter(): Map<String, Any>? {
        return ConfigManager.getReportFieldFilterMap("reportFieldFilter")
    }

    /**
     * 模块开启强制更新且当前 app 版本号命中配置的版本范围时返回 true
     */
    fun isRnForceUpdate(moduleName: String): Boolean {
        val response = getRnUpdateConfigResponse(moduleName)
        val service = appService
        // All three must hold: the service exists, isForce is true, and versionCode falls in
        // includeVersions. isVersionInRange gives false for a null list, so a missing
        // includeVersions never forces an update.
        return service != null && (response != null && response.isForce == true) &&
            isVersionInRange(service.versionCode(), response.includeVersions)
    }

    fun getRnPageConfig(): Map<String, List<RnPageConfigItem>>? {
        // An absent value returns null.
        val json = ConfigManager.getRemoteConfigs()["rnPageConfig"] ?: return null
        // The map goes from key to a list of page config items, as typed by RnPageConfigTypeToken.
        return GsonUtils.fromJsonType(json, RnPageConfigTypeToken().type)
    }

    /**
     * Unparseable text counts as not empty, so "abc" gives true.
     */
    fun isJsonNotEmpty(json: String?): Boolean = !isJsonEmpty(json)

}
