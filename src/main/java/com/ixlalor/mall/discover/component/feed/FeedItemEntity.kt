/*
 * Holds all data for one feed card; FeedItemView makes module rows from its non-empty title,
 * photo, video and user name, writes the adapter position into position on each bind, and adds 8dp
 * top padding when isShowLine is true.
 */
package com.ixlalor.mall.discover.component.feed

import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarEntity
import com.ixlalor.mall.discover.component.feed.photo.PhotoContentEntity
import com.ixlalor.mall.discover.component.feed.video.VideoContentEntity
import com.ixlalor.store.base.component.topiclist.TopicListEntity

data class FeedItemEntity(
    var photoContentEntity: PhotoContentEntity? = null,
    var videoContentEntity: VideoContentEntity? = null,
    var title: String? = "",
    var userCoverUrl: String? = "",
    var userName: String? = "",
    var time: String? = "",
    var position: Int? = 0,
    var bottomBarEntity: BottomBarEntity? = null,
    var topicListEntity: TopicListEntity? = null,
    var discoverResponse: DiscoverResponse? = null,
    var contentCode:String? = "",
    var actionUrl:String? = "",
    var onClickCallBack: (() -> Unit)? = null,
    var isShowLine:Boolean? = true
)
