/*
 * Holds the topics, an optional item action, and expand and fold-up descriptions that default to
 * localized strings fetched when each instance is created.
 */
package com.ixlalor.store.base.component.topiclist

import com.ixlalor.servicehelper.AppServiceHelper

data class TopicListEntity (
    val topicList: MutableList<TopicEntity> = ArrayList(),
    val topicListItemAction: TopicListItemAction? = null,
    var expandContentDescription: String? = AppServiceHelper.getLocalString()?.expand,
    var foldUpContentDescription: String? = AppServiceHelper.getLocalString()?.foldUp)
