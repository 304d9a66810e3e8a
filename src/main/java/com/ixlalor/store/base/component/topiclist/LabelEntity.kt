package com.ixlalor.store.base.component.topiclist

/**
 * One label of a topic (hashtag attribute), shown next to the topic name.
 */
data class LabelEntity(
    var name: String = ""
)
