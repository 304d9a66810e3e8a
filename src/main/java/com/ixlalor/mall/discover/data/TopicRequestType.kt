package com.ixlalor.mall.discover.data

/** Kinds of topic feed request. */
enum class TopicRequestType(val value: Int) {
    TYPE_REFRESH(0),
    TYPE_LOAD_MORE(1),
    TYPE_REFRESH_LIST_ONLY(2)
}
