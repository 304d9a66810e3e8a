/*
 * Binds YouTube video rows of the feed, which the adapter matches by the ordinal of
 * YOUTUBE_VIDEO_MODULE, and opens VideoActivity when the stored content handler fires. The handler
 * builds a VideoEntity from the row's video content, its like and collect state, its related-link
 * button and its text fields. Unlike the plain video row, it passes no content codes and no resume
 * position.
 */
package com.ixlalor.mall.discover.component.feed.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.mall.discover.component.feed.video.YouTubeVideoView
import com.ixlalor.mall.discover.photoview.VideoActivity
import com.ixlalor.mall.discover.photoview.VideoEntity

class YouTubeVideoProvider : BaseItemProvider<FeedModuleEntity>() {

    private val viewType = FeedItemModuleType.YOUTUBE_VIDEO_MODULE.ordinal

    private val layoutRes = R.layout.feed_youtube_video_content_view_layout

    /**
     * This runs at click time and re-reads the captured row, so it picks up later changes to the
     * like or collect state. If the video content is null, type and path become empty strings, and
     * the link, details URL, video id and description stay null.
     */
    private fun launchYouTubeVideo(provider: YouTubeVideoProvider, feed: FeedModuleEntity) {
        val context = provider.context
        val feedItemEntity = feed.feedItemEntity
        val videoContentEntity = feedItemEntity?.videoContentEntity
        val type = videoContentEntity?.videoType ?: ""
        val path = videoContentEntity?.videoPath ?: ""
        val videoEntity = VideoEntity(type, mediaUrl = path)
        val bottomBarEntity = feedItemEntity?.bottomBarEntity
        videoEntity.liked = (bottomBarEntity?.isUserLike ?: false)
        videoEntity.likeNum = (bottomBarEntity?.likeNum ?: 0)
        videoEntity.collected = (bottomBarEntity?.isUserCollect ?: false)
        videoEntity.collectNum = (bottomBarEntity?.collectNum ?: 0)
        val link = videoContentEntity?.relatedLink
        videoEntity.iconUrl = link?.buttonIcon
        videoEntity.skipText = link?.buttonText
        videoEntity.skipUrl = link?.buttonURL

        videoEntity.detailsUrl = videoContentEntity?.detailsUrl
        videoEntity.title = feedItemEntity?.title
        videoEntity.videoId = videoContentEntity?.videoId
        videoEntity.description = videoContentEntity?.content
        VideoActivity.start(context, videoEntity)
    }

    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        val view = helper.itemView
        if (view is YouTubeVideoView) {
            // This is set before setData, so the view receives content that already holds the
            // handler. Nothing is set when the feed item or its video content is null.
            item.feedItemEntity?.videoContentEntity?.onClickCallBack = {
                launchYouTubeVideo(this, item)
            }
            view.onClickCallBack = item.feedItemEntity?.onClickCallBack
            view.setData(item.feedItemEntity?.videoContentEntity)
        }
    }

    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return layoutRes
    }
}
