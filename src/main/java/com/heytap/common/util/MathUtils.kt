package com.heytap.common.util

import com.heytap.common.iinterface.IWeight
import java.util.Random

/**
 * some math util
 */
object MathUtils {

    private val RANDOM = Random()

    /**
     * get next random num below [bound]
     *
     * @param bound max bounds
     */
    fun nextRandomInt(bound: Int): Int {
        // nextFloat is in [0, 1); the check below clamps a rounded-up result, so the range is 0
        // until bound.
        val random = (RANDOM.nextFloat() * bound).toInt()
        return if (random == bound) bound - 1 else random
    }

    fun max(a: Int, b: Int): Int {
        return if (a > b) a else b
    }

    /**
     * Negative weights count as 0. Returns null for a null or empty list.
     */
    fun <T : IWeight> pickWeighted(weightList: List<T>?): T? {
        if (weightList.isNullOrEmpty()) {
            return null
        }

        val len = weightList.size
        var maxRandomCover = 0
        val coverArray = Array(len) { IntArray(2) }

        for (i in 0 until len) {
            maxRandomCover += max(0, weightList[i].weight())

            // item index and its cumulative weight
            coverArray[i][0] = i
            coverArray[i][1] = maxRandomCover
        }

        // Picks in 0 until total; the first item whose cumulative weight exceeds it wins.
        val val4pickIP = Random().nextInt(max(1, maxRandomCover))
        for (i in 0 until len) {
            if (val4pickIP < coverArray[i][1]) {
                return weightList[coverArray[i][0]]
            }
        }

        // Reached only when no cumulative weight exceeds the pick.
        return weightList[0]
    }

    private val DEG_TO_RAD = 0.017453292f
    private val RAD_TO_DEG = 57.295784f

}
