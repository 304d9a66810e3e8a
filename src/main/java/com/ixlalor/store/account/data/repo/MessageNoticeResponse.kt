/*
 * Gson-filled wrapper for the "marketingTypes" list, compared and hashed by that list alone.
 */
package com.ixlalor.store.account.data.repo

import com.google.gson.annotations.SerializedName

class MessageNoticeResponse {
    @SerializedName("marketingTypes")
    var marketingTypes:List<MessageNotice>?=null
        /**
         * Outside code can only read the list; Gson sets the field by reflection, and a missing
         * key leaves it null.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageNoticeResponse) return false

        if (marketingTypes != other.marketingTypes) return false

        return true
    }

    override fun hashCode(): Int {
        return marketingTypes?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MessageNoticeResponse(marketingTypes=$marketingTypes)"
    }
}
