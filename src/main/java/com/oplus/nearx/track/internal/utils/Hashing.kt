/*
 * Hands out one shared seed-0 Murmur3_32HashFunction, which the nested holder object creates on
 * the first request.
 */
package com.oplus.nearx.track.internal.utils

object Hashing {

    fun getMurmur3_32HashFunction(): Murmur3_32HashFunction {
        return Murmur3_32Holder.hashFunction
    }

    private object Murmur3_32Holder {
        val hashFunction = Murmur3_32HashFunction(0)
    }
}
