/*
 * Holds process-wide configuration in memory: store, app and remote key/value maps whose
 * non-string values are kept as JSON text, plus URLs, a page allow-list, a frontend id and feature
 * flags. Each map setter replaces that map's whole contents, and the typed getters parse entries
 * on read into numbers, JSON lists or maps, or per-store-view operator codes with built-in
 * defaults. Trade-in and compare URLs, the frontend id and user group info are also written to
 * EasyDataStore, and their getters fall back to it when memory holds nothing. The URL list,
 * current URL and frontend id share the object's own lock, the allow-list locks on itself, and the
 * remote map carries a load flag that callers can poll after setRemoteConfigs.
 */
package com.ixlalor.store.global

import android.annotation.SuppressLint
import android.util.Log

import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.app.service.IAppService
import com.ixlalor.mall.util.NumberConvertUtil
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.entity.GroupInfoEntity

@SuppressLint("StaticFieldLeak")
object ConfigManager {
    /**
     * Looked up once, when the object is first used; if it is null, the store view code in the URL
     * keys becomes the text null.
     */
    private val appService: IAppService? =
        HTAliasRouter.getInstance().getService(IAppService::class.java)
    /**
     * Handed out as is by getSharedList, so every caller works on this same list.
     */
    private val sharedList = ArrayList<Any>()

    /**
     * Filled only by setStoreConfigs and read by the store getters and getOperatorCode.
     */
    private var storeConfigMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Source for the app config getters, all numeric getters and both report filter parsers.
     */
    private var appConfigMap: MutableMap<String, String> = mutableMapOf()
    
    // 远程配置
    @Volatile
    private var remoteMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Only ever changes from false to true, through setRemoteConfigs with markLoaded set.
     */
    @Volatile
    private var remoteLoaded: Boolean = false

    private var allowedList = ArrayList<String>()
    private var currentUrl = ""
    private var frontendId: String? = null
    var productCode: String = ""; private set
    fun updateProductCode(code: String) { productCode = code }
    private var testMode: Boolean = false
    /**
     * Replaced as a whole by setUrlConfigs and read by the URL getters before they fall back to
     * EasyDataStore.
     */
    private var urlConfigList = ArrayList<TradeAndCompareUrlConfig>()
    
    // tradeIn/compare功能开关配置
    private var tradeInEnabled: Boolean = false
    private var compareEnabled: Boolean = false

    fun init() {}

    fun setTestMode(status: Boolean) {
        this.testMode = status
    }

    fun isTestMode(): Boolean {
        return testMode
    }

    /**
     * Keys missing from config are dropped. A String value is kept verbatim and anything else goes
     * through GsonUtils.toJson, so 5 is stored as "5".
     */
    fun setStoreConfigs(config: Map<String, Any?>) {
        storeConfigMap.clear()
        config.forEach {
            storeConfigMap[it.key] = if (it.value is String) {
                it.value as String
            } else {
                GsonUtils.toJson(it.value)
            }
        }
    }

    /**
     * Clearing, refilling and persisting happen in one locked block, so the locked URL getters
     * never see a half-replaced list.
     */
    fun setUrlConfigs(list: List<TradeAndCompareUrlConfig>) {
        synchronized(this) {
            urlConfigList.clear()
            urlConfigList.addAll(list)
            saveUrlConfigs()
        }
    }

    fun setTradeInEnabled(enabled: Boolean) {
        this.tradeInEnabled = enabled
    }

    fun setCompareEnabled(enabled: Boolean) {
        this.compareEnabled = enabled
    }

    /**
     * Runs only inside the setUrlConfigs lock. Each entry is stored under its prefix plus the
     * store view code, e.g. compare_url_in, and a null url is stored as empty. Other types are
     * skipped, and with several entries of one type the last one written stays.
     */
    private fun saveUrlConfigs() {
        urlConfigList.forEach {
            if (UrlType.COMPARE.value == it.type) {
                val key = "compare_url_${appService?.getStoreViewCode()}"
                EasyDataStore.putString(key, it.url ?: "")
            } else if (UrlType.TRADEIN.value == it.type) {
                val key = "tradeIn_url_${appService?.getStoreViewCode()}"
                EasyDataStore.putString(key, it.url ?: "")
            }
        }
    }

    /**
     * The first COMPARE entry in memory wins, even when its url is null, which returns empty.
     * EasyDataStore is read only when no such entry exists.
     */
    fun getCompareUrl(): String {
        synchronized(this) {
            urlConfigList.forEach {
                if (UrlType.COMPARE.value == it.type) {
                    return it.url ?: ""
                }
            }
            val key = "compare_url_${appService?.getStoreViewCode()}"
            return EasyDataStore.getString(
                key,
                ""
            ) ?: ""
        }
    }

    /**
     * Same lookup order as getCompareUrl, for the TRADEIN type and the tradeIn_url_ key.
     */
    fun getTradeInUrl(): String {
        synchronized(this) {
            urlConfigList.forEach {
                if (UrlType.TRADEIN.value == it.type) {
                    return it.url ?: ""
                }
            }
            val key = "tradeIn_url_${appService?.getStoreViewCode()}"
            val url = EasyDataStore.getString(key, "")
            return url ?: ""
        }
    }

    // 根据国家类型获取默认值
    private fun getDefaultOperatorCode(storeViewCode: String): String {
        // Only the exact, case-sensitive code "in" gets the first value; every other code, empty
        // included, gets the second.
        return if (storeViewCode == "in") {
            "AT00002610"
        } else {
            "AT00002510"
        }
    }

    /**
     * A missing key is passed to NumberConvertUtil as an empty string.
     */
    fun getIntConfig(key: String): Int {
        val valueStr = appConfigMap[key] ?: ""
        return NumberConvertUtil.toIntOrZero(valueStr)
    }

    fun getLongConfig(key: String): Long {
        val valueStr = appConfigMap[key] ?: ""
        return NumberConvertUtil.toLongOrZero(valueStr)
    }

    /**
     * Same replace-all and JSON-encoding rules as setStoreConfigs, applied to the app map.
     */
    fun setAppConfigs(config: Map<String, Any?>) {
        appConfigMap.clear()
        config.forEach {
            appConfigMap[it.key] = if (it.value is String) {
                it.value as String
            } else {
                GsonUtils.toJson(it.value)
            }
        }
    }

    fun getAppConfig(configKey: String?): String? {
        return appConfigMap[configKey]
    }

    // 设置远程配置，markLoaded 为 true 时标记为已加载
    fun setRemoteConfigs(config: Map<String, Any?>, markLoaded: Boolean) {
        // The map is cleared in place rather than replaced, so a map already returned by
        // getRemoteConfigs shows the new entries.
        remoteMap.clear()
        config.forEach {
            remoteMap[it.key] = if (it.value is String) {
                it.value as String
            } else {
                GsonUtils.toJson(it.value)
            }
        }
        // markLoaded=false 时不改变加载状态
        if (markLoaded) remoteLoaded = true
    }
    
    // 查询远程配置是否已加载完成
    fun isRemoteLoaded(): Boolean = remoteLoaded
    
    fun getRemoteConfigs(): Map<String, String> = remoteMap

    fun getStoreConfig(configKey: String?): String? {
        return storeConfigMap[configKey]
    }

    /**
     * Returns the live store map; it is never null despite the nullable type.
     */
    fun getStoreConfigs(): MutableMap<String, String>? {
        return storeConfigMap
    }

    // 配置为空时返回默认值 800
    fun getStoreConfigWithDefault(key: String): String {
        val config = storeConfigMap[key]
        // Blank includes whitespace, so a stored "  " also yields "800".
        return if (config == null || storeConfigMap[key].toString().isBlank()) {
            "800"
        } else {
            config
        }
    }

    // 按 storeViewCode 从配置的 JSON 映射中取值，无配置时返回默认值
    fun getOperatorCode(storeViewCode: String, key: String): String? {
        val operatorCodeKey = storeConfigMap[key] ?: ""

        if (operatorCodeKey.isNotBlank()) {
            // The stored value must be a JSON object mapping store view code to operator code.
            val contentMap =
                Gsons.fromJson<LinkedHashMap<String, String>>(
                    operatorCodeKey,
                    object : TypeToken<LinkedHashMap<String, String>>() {}.type
                )
            return if (contentMap.isNullOrEmpty()) {
                getDefaultOperatorCode(storeViewCode)
            } else {
                // A code missing from a non-empty map gives null, not the default: with
                // {"in":"A1"} stored, "in" returns "A1" and "id" returns null.
                contentMap[storeViewCode]
            }
        } else {
            return getDefaultOperatorCode(storeViewCode)
        }
    }

    /**
     * Whitespace counts as content, so " " returns true.
     */
    fun isNotEmpty(str: String?): Boolean {
        return str != null && str.isNotEmpty()
    }

    fun getSharedList(): ArrayList<Any> {
        return sharedList
    }

    /**
     * Reads a JSON string array such as ["a","b"] from the app map. A missing or blank value gives
     * null without parsing.
     */
    fun getReportDataEmptyFilterList(key: String): List<String>? {
        val jsonStr = appConfigMap[key] ?: ""
        var list: List<String>? = null
        if (jsonStr.isNotBlank()) {
            try {
                list = Gsons.fromJson(jsonStr, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                // 解析失败时返回 null
            }
        }
        return list
    }

    /**
     * Expects a JSON object with string-array values, such as {"page":["x","y"]}. A missing or
     * blank value gives null without parsing.
     */
    fun getReportFieldFilterMap(key: String): Map<String, List<String>>? {
        val jsonStr = appConfigMap[key] ?: ""
        var map: Map<String, List<String>>? = null
        if (jsonStr.isNotBlank()) {
            try {
                map = Gsons.fromJson(jsonStr, object : TypeToken<LinkedHashMap<String, List<String>>>() {}.type)
            } catch (e: Exception) {
                // 解析失败时返回 null
            }
        }
        return map
    }

    /**
     * Uses the same object lock as the URL list and the frontend id.
     */
    fun setCurrentUrl(url: String) {
        synchronized(this) {
            currentUrl = url
        }
    }

    fun getCurrentUrl(): String {
        synchronized(this) {
            return currentUrl
        }
    }

    /**
     * Keeps the id both in memory and in EasyDataStore under frontend_id.
     */
    fun setFrontendId(id: String) {
        synchronized(this) {
            frontendId = id
            EasyDataStore.putString("frontend_id", id)
        }
    }

    fun getFrontendId(): String {
        synchronized(this) {
            // An empty in-memory id also takes the fallback. The stored value is not copied back,
            // so each such call reads EasyDataStore again.
            return if (frontendId.isNullOrEmpty()){
                EasyDataStore.getString("frontend_id", "") ?: ""
            }else {
                frontendId!!
            }
        }
    }

    fun setAllowedList(list: List<String>) {
        // Locks on the list instance, which is never reassigned, so these calls do not contend
        // with the object-lock methods.
        synchronized(allowedList) {
            allowedList.clear()
            allowedList.addAll(list)
        }
    }

    fun isInAllowedList(page: String?): Boolean {
        synchronized(allowedList) {
            // A null page gives false, because the list only holds non-null strings.
            return allowedList.contains(page)
        }
    }

    fun saveUserGroupInfo(groupInfo: GroupInfoEntity?) {
        try {
            // Saving null writes an empty string, which getUserGroupInfo reads back as null.
            // Serialization or storage errors are only logged.
            val str = groupInfo?.let { GsonUtils.toJson(it) } ?: ""
            EasyDataStore.putString("user_group_info", str)
        } catch (e: Exception) {
            Log.e("", e.message.toString())
        }
    }

    fun getUserGroupInfo(): GroupInfoEntity? {
        return try {
            val jsonString = EasyDataStore.getString("user_group_info")
            // Missing or blank text gives null without parsing; a parse error is logged and also
            // gives null.
            if (jsonString.isNullOrBlank()) {
                null
            } else {
                GsonUtils.fromJson(jsonString, GroupInfoEntity::class.java)
            }
        } catch (e: Exception) {
            Log.e("", e.message.toString())
            null
        }
    }

    fun getLongValue(key: String): Long {
        val valueStr = appConfigMap[key] ?: ""
        return NumberConvertUtil.toLongOrZero(valueStr)
    }

    fun isTradeInEnabled(): Boolean {
        return tradeInEnabled
    }

    /**
     * Same lookup and conversion as getIntConfig.
     */
    fun getIntValue(key:String):Int{
        val valueStr = appConfigMap[key] ?: ""
        return NumberConvertUtil.toIntOrZero(valueStr)
    }

    fun getDoubleValue(key:String):Double{
        val valueStr = appConfigMap[key] ?: ""
        return NumberConvertUtil.toDoubleOrZero(valueStr)
    }
}
