/*
 * Gson model of a single optional skip-redisplay integer, compared, hashed and printed by hand.
 */
package com.ixlalor.store.global

import com.google.gson.annotations.SerializedName

public class VersionSkipRedisplayResponse {

    @SerializedName("updateVersionSkipRedisplay")
    private var updateVersionSkipRedisplay: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionSkipRedisplayResponse) return false

        if (updateVersionSkipRedisplay != other.updateVersionSkipRedisplay) return false

        return true
    }

    override fun hashCode(): Int {
        // The value is its own hash, so null and 0 hash the same but are still unequal under
        // equals.
        return updateVersionSkipRedisplay ?: 0
    }

    override fun toString(): String {
        return "VersionSkipRedisplayResponse(" +
                "updateVersionSkipRedisplay=$updateVersionSkipRedisplay" +
                ")"
    }

}
