/*
 * Holder pairing a topic list entity with a feed title bar entity, either of which may be null.
 * Equality compares both fields with their own equals, and hashCode combines them with the factor
 * 31, so equal objects hash alike. toString prints both fields.
 */
package com.ixlalor.store.base.component.topiclist

import com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity

class TopicListWithTitleEntity(
    private var topicListEntity: TopicListEntity? = null,
    private var feedTitleBarViewEntity: FeedTitleBarViewEntity? = null
) {

    fun getFeedTitleBarViewEntity() = feedTitleBarViewEntity
    fun getTopicListEntity() = topicListEntity
    fun setFeedTitleBarViewEntity(value: FeedTitleBarViewEntity?) {
        feedTitleBarViewEntity = value
    }

    fun setTopicListEntity(value: TopicListEntity?) {
        topicListEntity = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicListWithTitleEntity) return false
        if (topicListEntity != other.topicListEntity) return false
        if (feedTitleBarViewEntity != other.feedTitleBarViewEntity) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so this does not throw when a field is
        // unset.
        var result = topicListEntity.hashCode()
        result = 31 * result + feedTitleBarViewEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopicListWithTitleEntity(topicListEntity=$topicListEntity, feedTitleBarViewEntity=$feedTitleBarViewEntity)"
    }
}
