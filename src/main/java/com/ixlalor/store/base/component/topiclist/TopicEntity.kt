package com.ixlalor.store.base.component.topiclist

/**
 * labelList is List<*>, so its elements need a cast before use.
 */
data class TopicEntity(
    var hashtagCode: String = "",
    val icon: String = "",
    var desc: String = "",
    val background: String = "",
    var labelList: List<*>? = ArrayList<LabelEntity>()
)
