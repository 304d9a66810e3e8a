/*
 * Holds a marketing notice name and its integer switch value as read by Gson, with hand-written
 * value equality, hashing and string form.
 */
package com.ixlalor.store.account.data.repo

import com.google.gson.annotations.SerializedName

class MessageNotice {
    @SerializedName("marketingName")
    private lateinit var marketingName: String

    @SerializedName("marketingSwitch")
    var marketingSwitch: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageNotice) return false
        if (marketingName != other.marketingName) return false
        return marketingSwitch == other.marketingSwitch
    }

    /**
     * Computes name hash times 31 plus the switch, matching equals so equal notices hash alike;
     * for example, switch 1 yields 31·h + 1.
     */
    override fun hashCode(): Int {
        return marketingName.hashCode() * 31 + marketingSwitch.hashCode()
    }

    override fun toString(): String {
        return "MessageNotice(marketingName=$marketingName, marketingSwitch=$marketingSwitch)"
    }
}
