package com.oplus.nearx.track.internal.utils

/** A 32-bit hash value. */
class HashCode private constructor(private val hash: Int) {

    fun asInt(): Int = hash

    fun bits(): Int = 32

    override fun equals(other: Any?): Boolean = other is HashCode && other.hash == hash

    override fun hashCode(): Int = hash

    override fun toString(): String = String.format("%08x", hash)

    companion object {
        @JvmStatic
        fun fromInt(hash: Int): HashCode = HashCode(hash)
    }
}
