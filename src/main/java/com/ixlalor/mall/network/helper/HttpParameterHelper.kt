package com.ixlalor.mall.network.helper

import com.google.gson.Gson
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.ixlalor.mall.util.RegionHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the `biz_content` part that every store API call sends: a JSON object with the common
 * fields (store view code, country, language) plus the call's own fields.
 */
object HttpParameterHelper {

    private val gson = Gson()

    /** The common fields. */
    @JvmStatic
    fun buildParams(): MutableMap<String, Any?> {
        val region = RegionHelper.getInstance()
        val locale = LanguageHelper.getCurrentLocale()
        val params = LinkedHashMap<String, Any?>()
        params["storeViewCode"] = region.getStoreViewCode()
        params["countryCode"] = region.getCountryCode()
        params["languageCode"] = region.getStore()?.languageCode ?: locale.language
        return params
    }

    /** The common fields as a JSON string. */
    @JvmStatic
    fun buildJsonParams(): String = gson.toJson(buildParams())

    /** `biz_content` with the common fields only. */
    @JvmStatic
    fun buildRequestBody(): RequestBody = buildJsonParams().toRequestBody(TEXT)

    /** `biz_content` with the common fields and the given ones (given ones win). */
    @JvmStatic
    fun buildBusinessRequestBody(vararg businessPair: Pair<String, Any?>): RequestBody {
        val params = buildParams()
        businessPair.forEach { params[it.first] = it.second }
        return gson.toJson(params).toRequestBody(TEXT)
    }

    private val TEXT = "text/plain".toMediaTypeOrNull()
}
