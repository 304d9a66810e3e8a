/*
 * Computes the 32-bit Murmur3 hash of a single Int: hashInt scrambles the input with mixK1, folds
 * it into the seed with mixHash, then finishes with fmix.
 */
package com.oplus.nearx.track.internal.utils

/**
 * 32 位 Murmur3 哈希，对单个 Int 计算哈希值
 */
class Murmur3_32HashFunction(private val seed: Int) {
    companion object {
        fun fmix(h: Int, le: Int): HashCode {
            var h1 = h
            h1 = h1 xor le
            h1 = h1 xor (h1 ushr 16)
            h1 *= -0x7a143595
            h1 = h1 xor (h1 ushr 13)
            h1 *= -0x3d4d51cb
            h1 = h1 xor (h1 ushr 16)
            return HashCode.fromInt(h1)
        }

        fun mixHash(h1: Int, k1: Int): Int {
            return Integer.rotateLeft(h1 xor k1, 13) * 5 + -0x19ab949c
        }

        fun mixK1(k1: Int): Int {
            var kk1 = k1
            kk1 *= -0x3361d2af
            return Integer.rotateLeft(kk1, 15) * 0x1b873593
        }
    }

    fun hashInt(input: Int): HashCode {
        val k1 = mixK1(input)
        val h1 = mixHash(seed, k1)
        // The 4 is the input length in bytes, which fmix xors in before its shift-and-multiply
        // rounds.
        return fmix(h1, 4)
    }
}
