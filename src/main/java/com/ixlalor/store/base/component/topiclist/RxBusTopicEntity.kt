/*
 * Carries the selected topics, their optional positions and a page source code.
 */
package com.ixlalor.store.base.component.topiclist

data class RxBusTopicEntity(
    val selectList: List<TopicEntity>,
    val selectPositionList: List<Int>?,
    val pageSource: Int,
)
