/*
 * Turns a flat list of activity items into the rows the horizontal adapter shows. On a pad every
 * item keeps its own card; otherwise items are laid out in repeating groups of one single card
 * followed by one two-card container.
 */
package com.ixlalor.store.base.component.regularactivity

import com.heytap.store.base.core.util.SplitUtils

// itemType 即 RegularActivityAdapter 的 viewType: 2 为两卡片, 3 为 Pad 卡片, 其余为单卡片
fun arrangeItems(source: List<RegularActivityItem>): List<RegularActivityItem> {
    val result = mutableListOf<RegularActivityItem>()
    if (source.isEmpty()) {
        return result
    }
    // On a pad the input list itself is returned, with each item's itemType changed in place
    // rather than copied.
    if (SplitUtils.isPad()) {
        source.forEach { it.itemType = 3 }
        return source
    }
    val size = source.size
    when (size) {
        1 -> result.add(source[0].copy(itemType = 0, position = 0))
        2 -> {
            val a = source[0].copy(itemType = 1, position = 0)
            val b = source[1].copy(itemType = 1, position = 1)
            result.add(a)
            result.add(b)
        }
        else -> {
            // Example: 7 items give 0 single, (1,2) pair, 3 single, (4,5) pair, then item 6 single
            // from the remainder branch. Copies keep their source index as position.
            val num = size / 3
            for (i in 0..num - 1) {
                val a = source[i * 3].copy(itemType = 1, position = i * 3)
                val b = source[i * 3 + 1].copy(position = i * 3 + 1)
                val c = source[i * 3 + 2].copy(position = i * 3 + 2)
                result.add(a)
                result.add(RegularActivityItem(itemType = 2, items = arrayListOf(b, c)))
            }
            when (size % 3) {
                1 -> {
                    val a = source[size - 1].copy(itemType = 1, position = size - 1)
                    result.add(a)
                }
                2 -> {
                    val a = source[size - 2].copy(position = size - 2)
                    val b = source[size - 1].copy(position = size - 1)
                    result.add(RegularActivityItem(itemType = 2, items = arrayListOf(a, b)))
                }
            }
        }
    }
    return result
}
