/*
 * Maps a duid to a bucket from 0 to 99999 by Murmur3-hashing its hashCode with the shared seed-0
 * function.
 */
package com.oplus.nearx.track.internal.utils

import kotlin.math.abs

object CdoMurmur3Hash {

    /**
     * 根据 duid 计算 0 到 99999 之间的分桶值
     */
    fun murmurHashBucket(duid: String): Int {
        var v = 0
        try {
            v = Hashing.getMurmur3_32HashFunction().hashInt(duid.hashCode()).asInt() % 100000
        } catch (e: Exception) { }
        // Kotlin % keeps the sign, so -123456789 % 100000 gives -56789 and abs turns it into
        // 56789; a thrown exception leaves bucket 0.
        return abs(v)
    }
}
