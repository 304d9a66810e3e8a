/*
 * A topic for AutoScrollTopicView; its alpha can change and is read on each bind.
 */
package com.ixlalor.store.base.component.topic

data class TopicEntity(
    val topicName: String?,
    val topicId: Int,
    var alpha: Float = 1f
)
