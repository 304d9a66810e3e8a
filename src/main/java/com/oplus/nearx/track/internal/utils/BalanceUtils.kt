/*
 * Converts balance counters to and from their JSON form. Every counter type is written with the
 * same four fields, and parsing fills a fresh instance of the requested class from the text.
 */
package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.IBalanceCompleteness
import org.json.JSONObject

/** The JSON form of balance counters as they cross to and from the balance content provider. */
object BalanceUtils {

    fun balanceToJson(balance: IBalanceCompleteness): JSONObject = JSONObject().apply {
        put("_id", balance._id)
        put("eventTime", balance.eventTime)
        put("createNum", balance.createNum)
        put("uploadNum", balance.uploadNum)
    }

    /**
     * serialize gives the same object as balanceToJson.
     */
    fun serialize(balance: IBalanceCompleteness): JSONObject = balanceToJson(balance)

    /**
     * Fills the given empty target in place. optLong reads a missing or non-numeric field as 0, so
     * {"eventTime":5} yields _id 0, createNum 0 and uploadNum 0.
     */
    private fun <T : IBalanceCompleteness> parse(json: String, target: T): T? = try {
        val o = JSONObject(json)
        target.apply {
            _id = o.optLong("_id")
            eventTime = o.optLong("eventTime")
            createNum = o.optLong("createNum")
            uploadNum = o.optLong("uploadNum")
        }
    } catch (e: Exception) {
        // Only text that is not a valid JSON object makes the result null.
        null
    }

    fun parseBalanceCompleteness(json: String): BalanceCompleteness? = parse(json, BalanceCompleteness())

    fun parseBalanceHashCompleteness(json: String): BalanceHashCompleteness? = parse(json, BalanceHashCompleteness())

    fun parseBalanceRealtimeCompleteness(json: String): BalanceRealtimeCompleteness? =
        parse(json, BalanceRealtimeCompleteness())

    /**
     * The to* functions return exactly what the matching parse* functions return.
     */
    fun toBalanceCompleteness(json: String): BalanceCompleteness? = parseBalanceCompleteness(json)

    fun toBalanceHashCompleteness(json: String): BalanceHashCompleteness? = parseBalanceHashCompleteness(json)

    fun toBalanceRealtimeCompleteness(json: String): BalanceRealtimeCompleteness? = parseBalanceRealtimeCompleteness(json)
}
