/*
 * Implements TrackCommonDao by forwarding each read and write through ContentResolver.call to the
 * provider at TrackCommonContract.getUri(), so the work is done by whichever process hosts that
 * provider. Each operation sends a method-name string and packs its arguments into a Bundle.
 * Configs and id sets cross the boundary as JSON strings built by AppConfig.toJson and
 * AppIds.toJson, and config text coming back is handed to AppConfig.fromJson. Every call is
 * wrapped in runCatching: failures are logged, queries then return null and writes return
 * silently. The only state held is the Context.
 */
package com.oplus.nearx.track.internal.storage.db.common.dao

import android.content.Context
import android.os.Bundle
import com.oplus.nearx.track.internal.ext.getLongArrayOrNull
import com.oplus.nearx.track.internal.ext.getStringOrNull
import com.oplus.nearx.track.internal.storage.db.common.entity.AppConfig
import com.oplus.nearx.track.internal.storage.db.common.entity.AppIds
import com.oplus.nearx.track.internal.storage.db.interfaces.TrackCommonContract
import com.oplus.nearx.track.internal.utils.logger

/**
 * Holds no cache, so each query makes a fresh cross-process call.
 */
internal class TrackCommonDaoProviderImpl(
    private val context: Context
) : TrackCommonDao {


    companion object {

        private const val TAG = "TrackCommonDaoRemoteProxy"

        /**
         * 函数名
         */
        private const val FUN_QUERY_APP_CONFIG = "queryAppConfig"
        private const val FUN_QUERY_APP_IDS = "queryAppIds"
        private const val FUN_SAVE_APP_CONFIG = "saveAppConfig"
        private const val FUN_SAVE_APP_IDS = "saveAppIds"
        private const val FUN_SAVE_CUSTOM_HEAD = "saveCustomHead"

        /**
         * 参数key
         */
        private const val PARAMS_APP_ID = "appId"
        private const val PARAMS_APP_CONFIG = "appConfig"
        private const val PARAMS_APP_IDS = "appIds"

        /**
         * 返回key
         */
        private const val RESULT_QUERY_APP_IDS_KEY = "appIdsArray"
    }

    /**
     * Sends appId under the key appId. Returns null when the call throws, when the provider
     * returns no Bundle, or when getStringOrNull finds no appConfig entry; otherwise returns
     * whatever AppConfig.fromJson produces.
     */
    override fun queryAppConfig(appId: Long): AppConfig? {
        return kotlin.runCatching {
            val response = context.contentResolver.call(TrackCommonContract.getUri(), FUN_QUERY_APP_CONFIG, null, Bundle().apply {
                putLong(PARAMS_APP_ID, appId)
            })
            response?.getStringOrNull(PARAMS_APP_CONFIG)?.let {
                AppConfig.fromJson(it)
            }
        }.onFailure {
            logger.e(TAG, "queryAppConfig: error=$it")
        }.getOrNull()
    }

    /**
     * Sends no arguments. Reads a long array under appIdsArray and boxes it with toTypedArray, so
     * [3, 7] becomes arrayOf(3L, 7L). Returns null when the call fails or getLongArrayOrNull
     * yields null.
     */
    override fun queryAppIds(): Array<Long>? {
        return kotlin.runCatching {
            context.contentResolver.call(TrackCommonContract.getUri(), FUN_QUERY_APP_IDS, null, null)?.let {
                it.getLongArrayOrNull(RESULT_QUERY_APP_IDS_KEY)?.toTypedArray()
            }
        }.onFailure {
            logger.e(TAG, "queryAppIds: error=$it")
        }.getOrNull()
    }


    /**
     * Sends the config as JSON text under appConfig. The result Bundle is discarded, so the caller
     * cannot tell whether the provider stored it.
     */
    override fun saveAppConfig(appConfig: AppConfig) {
        kotlin.runCatching {
            context.contentResolver.call(TrackCommonContract.getUri(), FUN_SAVE_APP_CONFIG, null, Bundle().apply {
                putString(PARAMS_APP_CONFIG, AppConfig.toJson(appConfig).toString())
            })
        }.onFailure {
            logger.e(TAG, "saveAppConfig: error=$it")
        }
    }


    /**
     * Same pattern as saveAppConfig, but sends AppIds JSON under the key appIds.
     */
    override fun saveAppIds(appIds: AppIds) {
        kotlin.runCatching {
            context.contentResolver.call(TrackCommonContract.getUri(), FUN_SAVE_APP_IDS, null, Bundle().apply {
                putString(PARAMS_APP_IDS, AppIds.toJson(appIds).toString())
            })
        }.onFailure {
            logger.e(TAG, "saveAppIds: error=$it")
        }
    }

    /**
     * Sends the same appConfig key and full AppConfig JSON as saveAppConfig; only the method name
     * saveCustomHead differs.
     */
    override fun saveCustomHead(appConfig: AppConfig) {
        kotlin.runCatching {
            context.contentResolver.call(TrackCommonContract.getUri(), FUN_SAVE_CUSTOM_HEAD, null, Bundle().apply {
                putString(PARAMS_APP_CONFIG, AppConfig.toJson(appConfig).toString())
            })
        }.onFailure {
            logger.e(TAG, "saveCustomHead: error=$it")
        }
    }
}
