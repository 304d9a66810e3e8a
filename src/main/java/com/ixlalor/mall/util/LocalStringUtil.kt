/*
 * Keeps one process-wide table of translated UI strings per country code, filled from a network
 * list of origin/translation pairs and cached under that country code. Construction seeds the
 * table from the cache. requestLocalStrings fetches the list, and each emitted response starts a
 * background pass that builds a fresh LocalStringResponse, refills the React Native string map,
 * sets LocalStringResponse fields by reflection, and rewrites the language config and several
 * store configs in place inside ConfigManager. It then swaps the table in, caches it and posts an
 * RxBus event. On a failed request the cached table is reloaded and the same event is posted, so
 * listeners hear about both outcomes.
 */
package com.ixlalor.mall.util

import android.util.Log
import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.dataProcessor
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.app.service.response.LocalStringResponse
import com.ixlalor.mall.network.response.LocalResponse
import com.ixlalor.mall.network.service.LocalStringService
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.LanguageConfigResponse
import com.ixlalor.store.react.base.ReactNativeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * 多语言工具类
 */
class LocalStringUtil {

    // ========== 数据存储 ==========
    var localString: LocalStringResponse = LocalStringResponse()
        /**
         * Only this class replaces the table, on a cache load or at the end of a translation pass,
         * so readers see whole-object swaps rather than partial edits.
         */
        private set

    /**
     * Runs once, on the first getInstance call, so callers see the last cached translation before
     * any network call finishes.
     */
    init {
        // 优先加载缓存数据，确保有初始值
        loadCachedResponse()?.let {
            this.localString = it
        }
    }

    // ========== 公共方法 ==========

    val isEnabled: Boolean
        get() = true

    /**
     * Returns null when nothing is stored yet.
     */
    private fun loadCachedResponse(): LocalStringResponse? {
        // The country code is part of the cache key, so each region keeps its own table and a
        // region switch reads a different entry.
        val countryCode = RegionHelper.getInstance().getCountryCode()
        return EasyDataStore.getObject("local_string_$countryCode", LocalStringResponse::class.java)
    }

    /**
     * The returned Observable is cold: nothing is fetched until someone subscribes, as refresh
     * does. Saving runs in doAsync from doOnNext, so the emission does not wait for translation to
     * finish.
     */
    fun requestLocalStrings(): Observable<HttpMallResponse<List<LocalResponse>>> {
        val service = RetrofitManager.createService(LocalStringService::class.java)
        return service.getLocalString()
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessorWithoutToast())
            .doOnNext { response ->
                saveTranslationsAsync(response.data)
            }.doOnError {
                // Falls back to the cache for the country code current at the time of the error,
                // which may differ from the one used at construction.
                loadCachedResponse()?.let {
                    this.localString = it
                }
                // Posted even when no cache exists, so listeners do not wait forever for a
                // translation event.
                RxBus.get().sendEvent("rx_event_multilingual_translation", Any())
            }
    }

    /**
     * Subscribes with an empty consumer, so this call only triggers the fetch-and-save side
     * effects; errors go to RxAction.errorPrint.
     */
    fun refresh() {
        requestLocalStrings()
            .compose(dataProcessor())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
            }
            .doOnError {
            }
            .doFinally {
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("checkNewVersion"))
    }

    // ========== 私有方法 ==========

    /**
     * 翻译配置的辅助方法
     */
    private fun translateConfig(
        name: String,
        translateList: List<LocalResponse>?,
        currentLocal: LocalStringResponse
    ) {
        // When the named config is absent, nothing is translated or written back.
        val storeConfig = ConfigManager.getStoreConfig(name)
        storeConfig?.let {
            // The text is parsed as an object first, then as an array. Text that is neither passes
            // the JSONArray parse exception on to the caller.
            val jsonNode = try {
                JSONObject(it)
            } catch (e: Exception) {
                JSONArray(it)
            }
            translateJsonNode(jsonNode, translateList, currentLocal)
            // The parsed node was changed in place and is written back under the same name. If
            // getStoreConfigs returns null, the translated node is discarded.
            ConfigManager.getStoreConfigs()?.set(name, jsonNode.toString())
        }
    }

    /**
     * 翻译多语言文件的占位符和内容
     */
    private fun translateLanguageConfig(
        translateList: List<LocalResponse>?,
        currentLocal: LocalStringResponse
    ) {
        try {
            val languageConfig = Gsons.fromJson(
                ConfigManager.getStoreConfig("languageConfig"),
                LanguageConfigResponse::class.java
            )

            // For each language entry, its placeholders are translated first and then used to
            // format its content.
            languageConfig.data?.forEach { (_, configResponse) ->
                val placeholders = configResponse.placeholders
                val newPlaceholders = mutableListOf<String>()

                placeholders.forEachIndexed { index, placeHolderItem ->
                    if (!translateList.isNullOrEmpty()) {
                        // The first entry whose origin equals the placeholder and has a non-null
                        // translation wins. If the scan reaches the last entry without one, the
                        // original is kept. For example, with placeholders ["A","B"] and list
                        // [A→"a", C→"c"], the result is ["a","B"].
                        for ((listIndex, translateData) in translateList.withIndex()) {
                            when (placeHolderItem) {
                                translateData.originString -> {
                                    val translateString = translateData.translateString
                                    if (translateString != null) {
                                        // Exactly one value is added per placeholder, in order, so
                                        // index always equals the current size and this add
                                        // appends.
                                        newPlaceholders.add(index, translateString)
                                        // gsonMap records origin → shown value for every
                                        // placeholder, including untranslated ones mapped to
                                        // themselves.
                                        currentLocal.gsonMap[placeHolderItem] = translateString
                                        break
                                    }
                                    if (listIndex == translateList.size - 1) {
                                        // 最后一项仍未翻译
                                        newPlaceholders.add(index, placeHolderItem)
                                        currentLocal.gsonMap[placeHolderItem] = placeHolderItem
                                    }
                                }
                                else -> {
                                    if (listIndex == translateList.size - 1) {
                                        newPlaceholders.add(index, placeHolderItem)
                                        currentLocal.gsonMap[placeHolderItem] = placeHolderItem
                                    }
                                }
                            }
                        }
                    } else {
                        newPlaceholders.add(index, placeHolderItem)
                        currentLocal.gsonMap[placeHolderItem] = placeHolderItem
                    }
                }

                configResponse.placeholders = newPlaceholders
                val content = configResponse.content
                configResponse.content = content?.let {
                    // content is used as a format string with the new placeholders. A format error
                    // is caught below and the whole language config is left unsaved.
                    String.format(it, *configResponse.placeholders.toTypedArray())
                }
            }

            // Written back only after every entry has been processed without an exception.
            ConfigManager.getStoreConfigs()?.set("languageConfig", GsonUtils.toJson(languageConfig))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("LocalStringUtil", "setLanguageConfigData error: ${e.message}")
        }
    }

    /**
     * 替换 JSONObject 中的字符串
     */
    private fun translateJsonString(
        translateList: List<LocalResponse>?,
        nodeValue: Any,
        jsonNodeObject: JSONObject,
        key: String,
        currentLocal: LocalStringResponse
    ) {
        // Matching is exact equality with the node value. A null translation leaves the JSON value
        // and gsonMap untouched.
        translateList?.firstOrNull { it.originString == nodeValue }?.let {
            val translateString = it.translateString
            if (translateString != null) {
                jsonNodeObject.put(key, translateString)
                currentLocal.gsonMap[nodeValue.toString()] = translateString
            }
        }
        // 未匹配到时直接跳过，保留原始 value
    }

    /**
     * 遍历 JSON 节点进行替换
     */
    private fun translateJsonNode(
        nodeObject: Any,
        translateList: List<LocalResponse>?,
        currentLocal: LocalStringResponse
    ) {
        // Only strings held directly under object keys are replaced. A String element of an array
        // matches neither branch and stays as is.
        when (nodeObject) {
            is JSONArray -> {
                val len = nodeObject.length()
                for (i in 0 until len) {
                    translateJsonNode(nodeObject[i], translateList, currentLocal)
                }
            }

            is JSONObject -> {
                nodeObject.keys().forEach { key ->
                    val node = nodeObject[key]
                    if (node is String) {
                        translateJsonString(translateList, node, nodeObject, key, currentLocal)
                    } else if (node is JSONObject) {
                        translateJsonNode(node, translateList, currentLocal)
                    } else if (node is JSONArray) {
                        val len = node.length()
                        for (i in 0 until len) {
                            translateJsonNode(node, translateList, currentLocal)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh LocalStringResponse so that readers of localString never see a
     * half-translated table before the swap.
     */
    private fun saveTranslationsAsync(translateList: List<LocalResponse>?) {
        doAsync {
            val currentLocal = LocalStringResponse()

            // 2. 更新 ReactNative 缓存
            ReactNativeUtils.loadingStates.clear()
            if (translateList.isNullOrEmpty()) {
                RxBus.get().sendEvent("rx_event_multilingual_translation", Any())
            } else {
                // Items without an origin string are skipped, and a null translation is stored as
                // an empty string.
                translateList.forEach { item ->
                    item.originString?.let { key ->
                        ReactNativeUtils.loadingStates.put(key, item.translateString ?: "")
                    }
                }
            }

            // 3. 遍历字段替换翻译
            LocalStringResponse::class.java.declaredFields.forEach { field ->
                field.isAccessible = true
                try {
                    // A field's default value is matched against originString. Fields with no
                    // match, or whose match has a null translation, keep their default. A field
                    // with no default (the lateinit texts) is looked up by its name.
                    val value = field.get(currentLocal) ?: field.name
                    translateList?.firstOrNull { value == it.originString }?.let {
                        if (it.translateString != null) {
                            field.set(currentLocal, it.translateString)
                        }
                    }
                } catch (e: Exception) {
                    // A field that fails to read or write keeps its default, and the loop
                    // continues with the next field.
                    e.printStackTrace()
                }
            }

            // 4. 翻译语言配置
            translateLanguageConfig(translateList, currentLocal)

            // 5. 翻译各业务配置
            translateConfig("questionConfig", translateList, currentLocal)
            // Each config is translated independently, and all of them add their pairs to the same
            // currentLocal.gsonMap.
            translateConfig("tradeInProcessConfig", translateList, currentLocal)
            translateConfig("discountDescConfig", translateList, currentLocal)
            translateConfig("benefitsTermsAndConditions", translateList, currentLocal)
            translateConfig("tradeInAnythingConfig", translateList, currentLocal)

            // Swapped in only after every translation step, then cached under the country code
            // read at this moment.
            localString = currentLocal
            LogUtils.log("MainViewModel currentLocalString=$localString ")
            val countryCode = RegionHelper.getInstance().getCountryCode()
            EasyDataStore.putObject("local_string_$countryCode", currentLocal)
            // An empty list already posted its event above, so this condition keeps the event from
            // being sent twice.
            if (!translateList.isNullOrEmpty()) {
                RxBus.get().sendEvent("rx_event_multilingual_translation", Any())
            }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates a single instance once, even under concurrent first calls, and
         * that is when the init cache load runs.
         */
        private val sInstance: LocalStringUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalStringUtil()
        }

        fun getInstance(): LocalStringUtil = sInstance
    }
}
