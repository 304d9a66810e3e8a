/*
 * Reorders an IP list in place by repeated weighted draws, so heavier entries tend to come first.
 * An entry's weight is its own weight plus extra(ip), floored at zero. randomWeight sums the
 * weights, then moveToFrontByWeight picks one entry from the tail, moves it to the front of that
 * tail and recurses with its weight removed.
 */
package com.heytap.common.util

import okhttp3.httpdns.IpInfo
import java.util.Random
import kotlin.math.max

/**
 * reorder [ipList] in place by weighted random choice
 * */
fun randomWeight(ipList: MutableList<IpInfo>, extra: (ip: String) -> Int = {0}): List<IpInfo> {
    if (ipList.isEmpty()) {
        return arrayListOf()
    }

    if (ipList.size == 1) {
        return ipList
    }

    var totalWeight = 0
    ipList.forEach {
        totalWeight += it.weightOf(extra)
    }
    return moveToFrontByWeight(ipList, 0, totalWeight, extra)
}

/**
 * move [IpInfo] to front by weight
 *
 * @param list IpInfo list
 * @param chooseIndexLeft move front index left
 * @param totalWeight total weight
 * */
private fun moveToFrontByWeight(
    list: MutableList<IpInfo>,
    chooseIndexLeft: Int,
    totalWeight: Int,
    extra: (ip: String) -> Int
): List<IpInfo> {
    if (chooseIndexLeft >= list.size) {
        return list
    }

    // The draw falls in 1..total: weights 3 and 1 give a total of 4, so draws 1 to 3 pick the
    // first entry and 4 picks the second. If the tail weighs zero, nothing reaches 1 and the tail
    // keeps its order.
    val random = Random().nextInt(max(1, totalWeight)) + 1
    var weight = 0
    for (i in chooseIndexLeft until list.size) {
        val ipInfo = list[i]
        weight += ipInfo.weightOf(extra)
        if (weight >= random) {
            list.removeAt(i)
            list.add(chooseIndexLeft, ipInfo)
            return moveToFrontByWeight(
                list,
                chooseIndexLeft + 1,
                totalWeight - ipInfo.weightOf(extra),
                extra
            )
        }
    }
    return list
}

private fun IpInfo.weightOf(extra: (ip: String) -> Int): Int {
    return max(0, weight + extra(ip))
}
