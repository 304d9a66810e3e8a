/*
 * Keeps the last account page result in EasyDataStore under one entry per current country. It
 * reads synchronously, deletes the entry when its stored JSON cannot be parsed, and writes on a
 * background thread through doAsync.
 */
package com.ixlalor.store.account.cache

import com.google.gson.JsonSyntaxException
import com.heytap.store.base.core.util.doAsync
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.AccountFragment
import com.ixlalor.store.datastore.EasyDataStore
import java.io.EOFException

/**
 * 账户模块缓存工具类
 */
object AccountCacheUtils {

    private const val ACCOUNT_INFO_KEY = "account_module_data"

    /**
     * 构造缓存键
     */
    private fun buildCacheKey(): String {
        val region = AppServiceHelper.getCurrentCountryCode()
        // With country code "IN" the key is "account_module_data_IN", so changing country reads
        // and writes a separate entry.
        return "${ACCOUNT_INFO_KEY}_${region}"
    }

    /**
     * 获取缓存的账户信息，数据损坏时清除缓存
     */
    fun getCachedAccountInfo(): AccountFragment.AccountInfoResult? {
        return try {
            EasyDataStore.getObject(buildCacheKey(), AccountFragment.AccountInfoResult::class.java)
        } catch (e: Throwable) {
            // Only parse or truncated-data errors remove the entry. Any other throwable leaves it
            // in place, and the caller still gets null.
            if (e is JsonSyntaxException || e is EOFException) {
                EasyDataStore.removeObject(buildCacheKey())
            }
            e.printStackTrace()
            null
        }
    }

    /**
     * 异步缓存账户信息
     */
    fun cacheAccountInfo(data: AccountFragment.AccountInfoResult) {
        // The write happens off the caller's thread, so a read made right afterwards can still
        // return the previous value.
        doAsync {
            EasyDataStore.putObject(buildCacheKey(), data)
        }
    }
}
