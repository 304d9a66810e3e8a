/*
 * Wraps a config payload of any type T together with an assable flag.
 */
package com.ixlalor.store.global

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers check each one before use.
 */
data class DynamicConfigResponse<T>(
    @SerializedName("assable") val assable: Boolean?,
    @SerializedName("data") val data: T?,
)
