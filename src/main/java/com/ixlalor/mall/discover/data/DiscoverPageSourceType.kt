package com.ixlalor.mall.discover.data

/** Page a discover list belongs to (its ordinal is passed around). */
enum class DiscoverPageSourceType {
    TYPE_DISCOVER,
    TYPE_TOPIC
}
