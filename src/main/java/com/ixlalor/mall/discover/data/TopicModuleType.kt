package com.ixlalor.mall.discover.data

/** topicModuleType request parameter of the topic feed. */
enum class TopicModuleType(val value: Int) {
    LIST_TOP(1),
    LIST_BOTTOM(2)
}
