/*
 * Persists store page data through EasyDataStore key-value calls: plain booleans and strings,
 * per-category module lists, the store tab list, per-user flags and a popup window id. Module and
 * tab lists are written as objects and read back as typed lists through Gson TypeTokens. The RN
 * variants convert between those lists and JSON strings, so string callers and list callers share
 * the same stored entries. Tab data is keyed by the current store view code, so a read only finds
 * what was written under that same code.
 */
package com.ixlalor.mall.store.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.api.response.StoreCategoryResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import java.lang.reflect.Type

object DataCacheHelper {
    fun setBoolean(key: String, date: Boolean) {
        EasyDataStore.putBoolean(key, date)
    }

    fun setString(key: String, content: String) {
        EasyDataStore.putString(key, content)
    }

    fun getBoolean(key: String): Boolean {
        return EasyDataStore.getBoolean(key)
    }

    fun getString(key: String): String {
        // A missing or null stored value comes back as an empty string, so callers never receive
        // null.
        return EasyDataStore.getString(key, "") ?: ""
    }

    /**
     * Each category gets its own entry, for example id "12" maps to the key
     * store_category_data_12.
     */
    private fun categoryCacheKey(categoryId: String) = "store_category_data_$categoryId"

    fun setStoreCategoryCache(categoryId: String, modules: List<ModuleResponse?>) {
        val cacheKey = categoryCacheKey(categoryId)
        EasyDataStore.putObject(cacheKey, modules)
    }

    fun setStoreCategoryCacheFromRN(categoryId: String, modules: String) {
        // The JSON array is parsed before anything is stored, so malformed JSON makes Gson throw
        // here and setStoreCategoryCache is never reached.
        val modulesList: List<ModuleResponse> = Gson().fromJson(modules, object : TypeToken<List<ModuleResponse>>() {}.type)
        setStoreCategoryCache(categoryId, modulesList)
    }

    fun getStoreCategoryCache(categoryId: String): List<ModuleResponse> {
        val cacheKey = categoryCacheKey(categoryId)
        val type: Type = object : TypeToken<List<ModuleResponse>>() {}.type
        // A category that was never cached reads as an empty list rather than null.
        return EasyDataStore.getList(cacheKey, type) ?: listOf()
    }

    fun getStoreCategoryCacheForRN(categoryId: String): String {
        return Gson().toJson(getStoreCategoryCache(categoryId))
    }

    /**
     * The user id itself is the key, so these flags share one key space with every other entry in
     * the store.
     */
    fun setUserFlag(userId: String) {
        EasyDataStore.putBoolean(userId, true)
    }

    fun getUserFlag(userId: String): Boolean {
        // Any exception while reading the flag is treated the same as an unset flag.
        return try {
            EasyDataStore.getBoolean(userId, false)
        } catch (exception: Exception) {
            false
        }
    }

    fun setStoreTabCache(modules: List<StoreCategoryResponse?>) {
        // The key is built from the view code at call time, and getStoreTabCache builds it the
        // same way, so a different view code at read time yields an empty list.
        val cacheKey = "store_tab_data_${AppServiceHelper.getStoreViewCode()}"
        EasyDataStore.putObject(cacheKey, modules)
    }

    fun setStoreTabCacheFromRN(modules: String) {
        val modulesList: List<StoreCategoryResponse> = Gson().fromJson(modules, object : TypeToken<List<StoreCategoryResponse>>() {}.type)
        setStoreTabCache(modulesList)
    }

    fun getStoreTabCache(): List<StoreCategoryResponse> {
        val cacheKey = "store_tab_data_${AppServiceHelper.getStoreViewCode()}"
        val type: Type = object : TypeToken<List<StoreCategoryResponse>>() {}.type
        return EasyDataStore.getList(cacheKey, type) ?: listOf()
    }

    fun getStoreTabCacheForRN(): String {
        val list = getStoreTabCache()
        return Gson().toJson(list)
    }

    fun getPopWindowId(): String {
        // Returns an empty string when no popup id has been saved.
        return EasyDataStore.getString("store_pop_window_id", "") ?: ""
    }

    fun setPopWindowId(id: String) {
        EasyDataStore.putString("store_pop_window_id", id)
    }
}
