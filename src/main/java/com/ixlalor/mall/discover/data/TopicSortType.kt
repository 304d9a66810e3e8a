/*
 * Topic sort options, each holding a readable label such as "Most liked".
 */
package com.ixlalor.mall.discover.data

enum class TopicSortType(var value: String) {
    SORT_RECOMMENDED(value = "Recommended"),
    SORT_MOS_LIKED(value = "Most liked"),
    SORT_NEWEST(value = "Latest")
}
