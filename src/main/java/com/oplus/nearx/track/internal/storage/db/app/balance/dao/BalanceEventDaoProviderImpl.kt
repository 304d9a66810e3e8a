/*
 * Implements the balance operations by forwarding each one to a content provider through
 * ContentResolver.call, with the operation name as the method and the appId plus any arguments
 * packed into a Bundle. Queries read a string list back from the reply Bundle and turn each string
 * into a record with BalanceUtils. Writes send records the other way, serialized to strings. Every
 * call catches and logs its own failure, so writes fail silently and queries return null.
 */
package com.oplus.nearx.track.internal.storage.db.app.balance.dao

import android.content.Context
import android.os.Bundle
import com.oplus.nearx.track.internal.ext.getStringList
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.IBalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.interfaces.BalanceEventContract
import com.oplus.nearx.track.internal.utils.BalanceUtils
import com.oplus.nearx.track.internal.utils.logger

/**
 * appId goes into every Bundle and scopes the provider's work to this app; context supplies the
 * ContentResolver.
 */
class BalanceEventDaoProviderImpl(private val appId: Long, private val context: Context) : BalanceEventDao {


    override fun cleanOverdueBalance() {
        // runCatching catches any Throwable from the cross-process call, such as a missing
        // provider, and only logs it.
        runCatching {
            val bundle = Bundle()
            bundle.putLong("appId", appId)
            // The method string must match the name the provider handles, and the extras Bundle
            // carries all arguments while the arg string stays null.
            context.contentResolver.call(
                BalanceEventContract.getUri(),
                "cleanOverdueBalance",
                null,
                bundle
            )
        }.onFailure {
            logger.d("Track.BalanceEventDaoProviderImpl", "appId=[$appId] cleanOverdueBalance: error=$it")
        }

    }

    override fun insertBalanceCreateCount(eventTime: Long, createNum: Long, uploadType: Int) {
        runCatching {
            val bundle = Bundle()
            bundle.putLong("appId", appId)
            bundle.putLong("eventTime", eventTime)
            // Both insert methods put their count under the same "num" key, so the provider tells
            // create and upload counts apart only by method name.
            bundle.putLong("num", createNum)
            bundle.putInt("uploadType", uploadType)
            context.contentResolver.call(
                BalanceEventContract.getUri(),
                "insertBalanceCreateCount",
                null,
                bundle
            )
        }.onFailure {
            // Unlike the other failures in this class, this one is logged at error level.
            logger.e("Track.BalanceEventDaoProviderImpl", "appId=[$appId] insertBalanceCreateCount: error=$it")
        }

    }

    override fun insertBalanceUploadCount(eventTime: Long, uploadNum: Long, uploadType: Int) {
        runCatching {
            val bundle = Bundle()
            bundle.putLong("appId", appId)
            bundle.putLong("eventTime", eventTime)
            bundle.putLong("num", uploadNum)
            bundle.putInt("uploadType", uploadType)
            context.contentResolver.call(
                BalanceEventContract.getUri(),
                "insertBalanceUploadCount",
                null,
                bundle
            )
        }.onFailure {
            logger.d("Track.BalanceEventDaoProviderImpl", "appId=[$appId] insertBalanceUploadCount: error=$it")
        }

    }

    override fun queryBalanceCompleteness(): List<BalanceCompleteness>? {
        return try {
            val bundle = Bundle()
            bundle.putLong("appId", appId)
            // A null reply makes the whole function return null through the non-local return
            // inside try.
            val rebundle = context.contentResolver.call(
                BalanceEventContract.getUri(),
                "queryBalanceCompleteness",
                null,
                bundle
            )
                ?: return null
            // The reply key must match the one the provider writes, or data comes back null and
            // the method returns null.
            val data = rebundle.getStringList("queryBalanceCompletenessData")
            // An empty or missing list gives null rather than an empty list, so callers see it the
            // same way as a failure.
            if (data.isNullOrEmpty()) return null
            val result = mutableListOf<BalanceCompleteness>()
            // Strings that BalanceUtils cannot convert yield null and are skipped. For example,
            // three strings with one bad entry give a list of two records.
            data.forEach { it ->
                BalanceUtils.toBalanceCompleteness(it)?.let { completeness -> result.add(completeness) }
            }
            // This list can be empty when every string fails to convert, which differs from the
            // null returned for empty data.
            result
        } catch (throwable: Throwable) {
            logger.d("Track.BalanceEventDaoProviderImpl", "appId=[$appId] queryBalanceCompleteness: error=$throwable")
            null
        }
    }

    override fun queryBalanceHashCompleteness(): List<BalanceHashCompleteness>? {
        return try {
            val bundle = Bundle()
            bundle.putLong("appId", appId)
            val rebundle = context.contentResolver.call(
                BalanceEventContract.getUri(),
                "queryBalanceHashCompleteness",
                null,
                bundle
            )
                ?: return null
            val data = rebundle.getStringList("queryBalanceHashCompletenessData")
            if (data.isNullOrEmpty()) return null
            val result = mutableListOf<BalanceHashCompleteness>()
            data.forEach { it ->
                BalanceUtils.toBalanceHashCompleteness(it)?.let { completeness -> result.add(completeness) }
            }
            result
        } catch (throwable: Throwable) {
            logger.d("Track.BalanceEventDaoProviderImpl", "appId=[$appId] queryBalanceHashCompleteness: error=$throwable")
            null
        }
    }

    override fun queryBalanceRealtimeCompleteness(): List<BalanceRealtimeCompleteness>? {
        return try {
            val bundle = Bundle()
            bundle.putLong("appId", appId)
            // The provider method and reply key use the shortened "RCompleteness" form, not the
            // interface method's name.
            val rebundle = context.contentResolver.call(
                BalanceEventContract.getUri(),
                "queryBalanceRCompleteness",
                null,
                bundle
            )
                ?: return null
            val data = rebundle.getStringList("queryBalanceRCompletenessData")
            if (data.isNullOrEmpty()) return null
            val result = mutableListOf<BalanceRealtimeCompleteness>()
            data.forEach { it ->
                BalanceUtils.toBalanceRealtimeCompleteness(it)?.let { completeness -> result.add(completeness) }
            }
            result
        } catch (throwable: Throwable) {
            logger.d("Track.BalanceEventDaoProviderImpl", "appId=[$appId] queryBalanceRCompleteness: error=$throwable")
            null
        }
    }

    override fun removeBalance(balanceList: List<IBalanceCompleteness>?) {
        // A null or empty list returns before any Bundle is built, so no provider call is made.
        if (balanceList.isNullOrEmpty()) return
        runCatching {
            val jsonList = ArrayList<String>()
            balanceList.forEach {
                // Each record is serialized by BalanceUtils and sent as its string form, so the
                // provider must parse the same format.
                jsonList.add(BalanceUtils.serialize(it).toString())
            }
            val bundle = Bundle()
            bundle.putLong("appId", appId)
            // putStringArrayList requires an ArrayList, which is why jsonList is declared with
            // that concrete type.
            bundle.putStringArrayList("balanceList", jsonList)
            context.contentResolver.call(
                BalanceEventContract.getUri(),
                "removeBalance",
                null,
                bundle
            )
        }.onFailure {
            logger.d("Track.BalanceEventDaoProviderImpl", "appId=[$appId] removeBalance: error=$it")
        }

    }


    companion object
}
