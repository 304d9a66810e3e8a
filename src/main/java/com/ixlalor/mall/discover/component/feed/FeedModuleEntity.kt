/*
 * Pairs a module view type id with the feed item it draws.
 */
package com.ixlalor.mall.discover.component.feed

data class FeedModuleEntity(val moduleId: Int, val feedItemEntity: FeedItemEntity?)
