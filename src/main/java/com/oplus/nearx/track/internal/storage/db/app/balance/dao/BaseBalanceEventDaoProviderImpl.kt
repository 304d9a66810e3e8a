/*
 * Implements the balance DAO by forwarding every operation to a content provider through
 * ContentResolver.call, so the records live behind the Uri the subclass returns from
 * getAuthorityUrl. Each call names a provider method and puts appId, plus any arguments, in the
 * extras Bundle. Queries read a string list back and parse each entry into an entity. Failures are
 * caught per method: queries return null and writes only log, so callers never get an exception
 * from here.
 */
package com.oplus.nearx.track.internal.storage.db.app.balance.dao

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.oplus.nearx.track.internal.ext.getStringArrayListSafely
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.IBalanceCompleteness
import com.oplus.nearx.track.internal.utils.BalanceUtils
import com.oplus.nearx.track.internal.utils.getLogger

abstract class BaseBalanceEventDaoProviderImpl(private val appId: Long, private val context: Context) : BalanceEventDao {


    companion object {
        private const val TAG = "Track.BaseBalanceEventDaoProviderImpl"
    }

    /**
     * Asks the provider for all BalanceCompleteness records of this appId. Returns null when the
     * provider returns no Bundle, when the list under "queryBalanceCompletenessData" is missing or
     * empty, or when anything throws. Entries that BalanceUtils cannot parse are dropped. Three
     * strings with one unparsable give two records, and all unparsable give an empty list rather
     * than null.
     */
    override fun queryBalanceCompleteness(): List<BalanceCompleteness>? {
        try {
            val resolver = context.contentResolver
            val call = resolver.call(
                getAuthorityUrl(),
                "queryBalanceCompleteness",
                null,
                Bundle().apply {
                    this.putLong("appId", appId)
                }

            ) ?: return null
            val data = call.getStringArrayListSafely("queryBalanceCompletenessData") ?: return null
            if (data.isNullOrEmpty()) return null
            val result = arrayListOf<BalanceCompleteness>()
            data.forEach {
                BalanceUtils.parseBalanceCompleteness(it)?.apply {
                    result.add(this)
                }
            }
            return result
        } catch (error: Throwable) {
            getLogger().warn(TAG, "appId=[$appId] queryBalanceCompleteness: error=$error")
        }
        return null
    }

    /**
     * Same flow as queryBalanceCompleteness for hash records. Only the provider method and the
     * result key differ, and both must match the names the provider uses.
     */
    override fun queryBalanceHashCompleteness(): List<BalanceHashCompleteness>? {
        try {
            val resolver = context.contentResolver
            val call = resolver.call(
                getAuthorityUrl(),
                "queryBalanceHashCompleteness",
                null,
                Bundle().apply {
                    this.putLong("appId", appId)
                }
            ) ?: return null
            val data = call.getStringArrayListSafely("queryBalanceHashCompletenessData") ?: return null
            if (data.isNullOrEmpty()) return null
            val result = arrayListOf<BalanceHashCompleteness>()
            data.forEach {
                BalanceUtils.parseBalanceHashCompleteness(it)?.apply {
                    result.add(this)
                }
            }
            return result
        } catch (error: Throwable) {
            getLogger().warn(TAG, "appId=[$appId] queryBalanceHashCompleteness: error=$error")
        }
        return null
    }

    /**
     * Realtime variant. The provider method is "queryBalanceRCompleteness" and its reply key is
     * "queryBalanceRCompletenessData", not the function name, so the provider side must use these
     * exact strings.
     */
    override fun queryBalanceRealtimeCompleteness(): List<BalanceRealtimeCompleteness>? {
        try {
            val resolver = context.contentResolver
            val call = resolver.call(
                getAuthorityUrl(),
                "queryBalanceRCompleteness",
                null,
                Bundle().apply {
                    this.putLong("appId", appId)
                }
            ) ?: return null
            val data = call.getStringArrayListSafely("queryBalanceRCompletenessData") ?: return null
            if (data.isNullOrEmpty()) return null
            val result = arrayListOf<BalanceRealtimeCompleteness>()
            data.forEach {
                BalanceUtils.parseBalanceRealtimeCompleteness(it)?.apply {
                    result.add(this)
                }
            }
            return result
        } catch (error: Throwable) {
            getLogger().warn(TAG, "appId=[$appId] queryBalanceRCompleteness: error=$error")
        }
        return null
    }

    /**
     * Sends the created-event count for one eventTime and uploadType, with createNum carried under
     * "num". Nothing is returned, and a failure is logged at debug level only, while the other
     * writes log at warn.
     */
    override fun insertBalanceCreateCount(eventTime: Long, createNum: Long, uploadType: Int) {
        runCatching {
            val resolver = context.contentResolver
            resolver.call(
                getAuthorityUrl(),
                "insertBalanceCreateCount",
                null,
                Bundle().apply {
                    this.putLong("appId", appId)
                    this.putLong("eventTime", eventTime)
                    this.putLong("num", createNum)
                    this.putInt("uploadType", uploadType)
                })
        }.exceptionOrNull()?.run {
            getLogger().debug(TAG, "appId=[$appId] insertBalanceCreateCount: error=$this")
        }
    }

    /**
     * Upload-side counterpart of insertBalanceCreateCount. It sends uploadNum under the same "num"
     * key, so the provider tells the two apart only by method name.
     */
    override fun insertBalanceUploadCount(eventTime: Long, uploadNum: Long, uploadType: Int) {
        runCatching {
            val resolver = context.contentResolver
            resolver.call(
                getAuthorityUrl(),
                "insertBalanceUploadCount",
                null,
                Bundle().apply {
                    this.putLong("appId", appId)
                    this.putLong("eventTime", eventTime)
                    this.putLong("num", uploadNum)
                    this.putInt("uploadType", uploadType)
                }
            )
        }.exceptionOrNull()?.run {
            getLogger().warn(TAG, "appId=[$appId] insertBalanceUploadCount: error=$this")
        }
    }

    /**
     * Asks the provider to drop overdue balance rows for this appId; only appId is sent, so which
     * rows count as overdue is left to the provider.
     */
    override fun cleanOverdueBalance() {
        runCatching {
            val resolver = context.contentResolver
            resolver.call(
                getAuthorityUrl(),
                "cleanOverdueBalance",
                null,
                Bundle().apply {
                    this.putLong("appId", appId)
                }
            )
        }.exceptionOrNull()?.run {
            getLogger().warn(TAG, "appId=[$appId] cleanOverdueBalance: error=$this")
        }
    }

    /**
     * Null or empty input returns before any provider call. Otherwise every record is serialized
     * with BalanceUtils.balanceToJson and sent as strings under "balanceList". If serializing any
     * record throws, nothing is sent and the error is logged.
     */
    override fun removeBalance(balanceList: List<IBalanceCompleteness>?) {
        if (balanceList.isNullOrEmpty()) return
        runCatching {
            val strList = arrayListOf<String>()
            balanceList.forEach {
                strList.add(BalanceUtils.balanceToJson(it).toString())
            }
            val resolver = context.contentResolver
            resolver.call(
                getAuthorityUrl(),
                "removeBalance",
                null,
                Bundle().apply {
                    this.putLong("appId", appId)
                    this.putStringArrayList("balanceList", strList)
                }
            )
        }.exceptionOrNull()?.run {
            getLogger().warn(TAG, "appId=[$appId] removeBalance: error=$this")
        }
    }

    /**
     * Content Uri of the provider that owns the balance data; every method here targets it, and it
     * is fetched again on each call.
     */
    abstract fun getAuthorityUrl(): Uri
}
