/*
 * Holds the receiveMessage integer read by Gson into a private field, so other code can reach it
 * only through equals, hashCode and toString.
 */
package com.ixlalor.store.account.data.repo

import com.google.gson.annotations.SerializedName

class SettingResponse {
    @SerializedName("receiveMessage")
    private var receiveMessage:Int?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingResponse) return false

        if (receiveMessage != other.receiveMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // The value itself is the hash; null and 0 both hash to 0 but are still unequal under
        // equals.
        return receiveMessage ?: 0
    }

    override fun toString(): String {
        return "SettingResponse(receiveMessage=$receiveMessage)"
    }

}
