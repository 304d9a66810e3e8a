package com.ixlalor.store.base.component.bean

/**
 * @param viewCount 浏览量
 * @param thumbUpCount 点赞量
 * @param thumbsUpCountStr 点赞量
 * @param viewCountStr 浏览量
 * @param hasThumbsUp is have thumbs up
 * @param publishTime 发布时间
 */
data class CardBottomBarEntity(
    var viewCount: Int = 0,
    var thumbUpCount: Int = 0,
    var thumbsUpCountStr: String = "",
    var viewCountStr: String = "",
    var hasThumbsUp: Boolean = false,
    var publishTime: Long? = null,
    /**
     * 话题名称
     */
    var topicName: String = "",
    var topicId: String = ""
)
