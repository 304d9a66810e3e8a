/*
 * Builds APM events about API answers and sends them through report. Null arguments become empty
 * text, so each event keeps a fixed set of keys. reportRequestError, reportDataEmpty and
 * reportDataFieldError let the caller pick the event group; for the last two, a null group falls
 * back to APM_GROUP. reportDataFieldError checks a payload against a per-method field list, and
 * tryParseJson gives a JsonElement, which reportDataFieldError takes as data without converting
 * it.
 */
package com.heytap.store.base.core.datareport.helper

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.heytap.store.base.core.util.json.Gsons

/** API-level APM events: request errors, expired tokens, empty data and missing data fields. */
object ReportDataHelper {

    @JvmStatic
    @JvmOverloads
    fun reportRequestError(
        url: String?,
        errCode: String?,
        method: String?,
        errMsg: String? = "",
        responseId: String? = "",
        eventGroup: String = APM_GROUP,
    ) {
        // reportRequestError(url, "500", "getCart") sends error_message and response_id as empty
        // text.
        report(
            eventGroup, "api_error_request_error", mapOf(
                "store_url" to (url ?: ""), "err_code" to (errCode ?: ""), "method" to (method ?: ""),
                "error_message" to (errMsg ?: ""), "response_id" to (responseId ?: ""),
            )
        )
    }

    @JvmStatic
    fun reportTokenExpired(url: String?, errCode: String?, errMsg: String?, responseId: String?, method: String?, token: String?) {
        // The token value is sent as given; a null token becomes empty text.
        report(
            APM_GROUP, "api_error_token_expired", mapOf(
                "store_url" to (url ?: ""), "err_code" to (errCode ?: ""), "error_message" to (errMsg ?: ""),
                "response_id" to (responseId ?: ""), "method" to (method ?: ""), "token" to (token ?: ""),
            )
        )
    }

    @JvmStatic
    @JvmOverloads
    fun reportDataEmpty(
        url: String?,
        errCode: String?,
        errMsg: String?,
        responseId: String?,
        method: String?,
        eventGroup: String? = APM_GROUP,
    ) {
        report(
            eventGroup ?: APM_GROUP, "api_error_data_empty", mapOf(
                "store_url" to (url ?: ""), "err_code" to (errCode ?: ""), "error_message" to (errMsg ?: ""),
                "response_id" to (responseId ?: ""), "method" to (method ?: ""),
            )
        )
    }

    /**
     * filterMap names, per API method, the fields (a list or comma-separated text) that data must hold; each one
     * that is absent or null is reported.
     */
    @JvmStatic
    @JvmOverloads
    fun reportDataFieldError(
        method: String?,
        url: String?,
        data: Any?,
        responseId: String?,
        filterMap: Map<String, *>?,
        eventGroup: String? = APM_GROUP,
    ) {
        // A null method returns at once. With filterMap {"getCart": "items, total"} and method
        // getCart, the fields are [items, total] after trimming and dropping empty entries.
        val fields = when (val raw = filterMap?.get(method ?: return)) {
            null -> null
            is Collection<*> -> raw.map { it.toString() }
            else -> raw.toString().split(",")
        }?.map { it.trim() }?.filter { it.isNotEmpty() }
        // Nothing is reported when no fields are named for the method or when data is null.
        if (fields.isNullOrEmpty() || data == null) return
        // Other objects are serialized with Gsons.gson, so the checked names are the serialized
        // keys, not necessarily the Kotlin property names.
        val json: JsonElement = if (data is JsonElement) data else Gsons.gson.toJsonTree(data)
        // Arrays and primitives are not checked.
        if (!json.isJsonObject) return
        val obj = json.asJsonObject
        // For data {"items":[],"total":null}, only total is missing, since a present key with a
        // JSON null counts as absent.
        val missing = fields.filter { !obj.has(it) || obj.get(it).isJsonNull }
        // All fields present means no event.
        if (missing.isEmpty()) return
        report(
            eventGroup ?: APM_GROUP, "api_error_data_field_error", mapOf(
                "store_url" to (url ?: ""), "method" to method, "response_id" to (responseId ?: ""),
                "fields" to missing.joinToString(","),
            )
        )
    }

    /** The JSON tree of text, or null when it is not JSON. */
    @JvmStatic
    fun tryParseJson(text: String?): JsonElement? {
        // Null or blank text yields null without parsing.
        if (text.isNullOrBlank()) return null
        return try {
            JsonParser.parseString(text)
        } catch (e: Exception) {
            // Any parse failure yields null instead of throwing.
            null
        }
    }
}
