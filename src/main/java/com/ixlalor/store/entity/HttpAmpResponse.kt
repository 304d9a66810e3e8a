/*
 * Generic Gson envelope for an API reply, with data holding the payload of type T. Only errorMsg
 * and success are public, so callers read the other fields only through equals, hashCode and
 * toString.
 */
package com.ixlalor.store.entity

import com.google.gson.annotations.SerializedName

class HttpAmpResponse<T> {
    @SerializedName("data")
    private val data: T? = null

    @SerializedName("errorCode")
    private val errorCode: String? = null

    @SerializedName("errorMsg")
    val errorMsg: String? = null

    @SerializedName("success")
    val success: Boolean? = null

    @SerializedName("responseId")
    private val responseId: String? = null

    /**
     * Compares all five fields. T is erased at runtime, so replies typed with different T but
     * equal fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpAmpResponse<*>) return false

        if (success != other.success) return false
        if (data != other.data) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (responseId != other.responseId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same five fields as equals, with null counting as 0, so equal replies share a
        // hash.
        var result = success?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        result = 31 * result + (responseId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HttpAmpResponse(success=$success, data=$data, errorCode=$errorCode, errorMsg=$errorMsg, responseId=$responseId)"
    }
}
