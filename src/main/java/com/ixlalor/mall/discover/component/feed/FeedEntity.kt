/*
 * Wraps a mutable list of feed items, empty by default.
 */
package com.ixlalor.mall.discover.component.feed

data class FeedEntity(
    var feedItemList: ArrayList<FeedItemEntity> = ArrayList<FeedItemEntity>()
)
