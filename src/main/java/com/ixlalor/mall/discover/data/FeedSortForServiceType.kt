/*
 * Feed sort options, each holding a lowercase string such as "like".
 */
package com.ixlalor.mall.discover.data

enum class FeedSortForServiceType(var value: String) {
    SORT_DEFAULT("default"),
    SORT_LIKE("like"),
    SORT_TIME("time")
}
