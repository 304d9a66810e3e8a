package com.ixlalor.mall.discover.data

/** Which topic list a topic selection came from (its ordinal is passed around). */
enum class TopicDataSourceType {
    TYPE_DEFAULT,
    TYPE_FAKE
}
