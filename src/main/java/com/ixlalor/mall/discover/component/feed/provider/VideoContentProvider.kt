/*
 * Binds video rows of the feed and opens the full-screen player when one is clicked. convert
 * stores a lambda on the row's video content. When that lambda is invoked, it copies the video
 * type and path, the like and collect state, the related-link button and the playback position
 * into a new VideoEntity, then starts VideoActivity with it. The row's general click callback is
 * passed separately to VideoContentView as the view's own onClickCallBack.
 */
package com.ixlalor.mall.discover.component.feed.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.mall.discover.component.feed.video.VideoContentView
import com.ixlalor.mall.discover.photoview.VideoActivity
import com.ixlalor.mall.discover.photoview.VideoEntity

class VideoContentProvider : BaseItemProvider<FeedModuleEntity>() {

    private val viewType = FeedItemModuleType.VIDEO_MODULE.ordinal

    private val layoutRes = R.layout.feed_video_content_view_layout

    /**
     * Fields are read when the lambda runs, not when the row is bound, so the player gets any
     * counts changed after binding. Missing content falls back to defaults: empty type and path,
     * false flags and zero counts. For example, a null bottom bar gives liked=false, likeNum=0,
     * collected=false and collectNum=0.
     */
    private fun launchVideo(provider: VideoContentProvider, entity: FeedModuleEntity) {
        val context = provider.context
        val feedItemEntity = entity.feedItemEntity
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
        videoEntity.contentCode = bottomBarEntity?.contentCode
        videoEntity.contentPoolCode = bottomBarEntity?.contentPoolCode
        videoEntity.curPosition = videoContentEntity?.curPosition ?: 0
        VideoActivity.start(context, videoEntity)
    }

    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        val view = helper.itemView
        if (view is VideoContentView) {
            // This is assigned before setData, so the content object handed to the view already
            // carries the handler. If the feed item or its video content is null, nothing is
            // assigned.
            item.feedItemEntity?.videoContentEntity?.onClickCallBack = {
                launchVideo(this, item)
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
