package com.ixlalor.store.base.component.topiclist

/**
 * labelList holds the hashtag attribute texts shown as labels.
 */
data class TopicEntity(
    var hashtagCode: String = "",
    val icon: String = "",
    var desc: String = "",
    val background: String = "",
    var labelList: List<String>? = ArrayList()
)
