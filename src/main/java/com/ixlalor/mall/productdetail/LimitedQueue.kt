/*
 * Keeps a bounded list of gift items in arrival order, and fixed items are never evicted. enqueue
 * adds at the tail; once the list is over the limit, it evicts the oldest non-fixed item and
 * returns it.
 */
package com.ixlalor.mall.productdetail

import com.ixlalor.mall.productdetail.impl.component.benefitsgift.GiftItemEntity
import java.util.LinkedList

class LimitedQueue(private val limit: Int) {
    private val queue = LinkedList<GiftItemEntity>()

    /**
     * 清空队列
     */
    fun clear() {
        queue.clear()
    }

    /**
     * 统计数量
     */
    fun countAvailable(): Int {
        // Counts only fixed items.
        val available = mutableListOf<GiftItemEntity>()
        queue.forEach {
            if (it.isFixed) available.add(it)
        }
        return available.size
    }

    /**
     * 最新项在尾部
     */
    fun enqueue(e: GiftItemEntity): GiftItemEntity? {
        queue.offer(e)
        var old: GiftItemEntity? = null
        // If every item is fixed, nothing is evicted and the size stays above the limit. Example:
        // with limit 2 and [A fixed, B], enqueuing C evicts and returns B.
        if (queue.size > limit) {
            val skipFixed = queue.find { !it.isFixed }
            skipFixed?.let {
                old = it
                queue.remove(it)
            }
        }
        return old
    }

    /**
     * 删除制定项
     */
    fun remove(e: GiftItemEntity) {
        queue.remove(e)
    }

    /**
     * 返回队列副本
     */
    fun toList(): List<GiftItemEntity> {
        return queue.toList()
    }
}
