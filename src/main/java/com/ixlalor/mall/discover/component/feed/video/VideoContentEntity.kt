/*
 * Holds one feed video item's data: text, cover and stream path, link details, an optional click
 * callback, and the last playback position the player view writes back so playback can resume
 * there.
 */
package com.ixlalor.mall.discover.component.feed.video

import com.ixlalor.mall.discover.api.response.RelatedLink

data class VideoContentEntity(
    var content: String? = "",
    var cover: String? = "",
    var videoPath: String? = "",
    var videoType:String? = "",
    var actionUrlDesc:String? = "",
    var contentSource:String? = "",
    var videoId:String? = "",
    var relatedLink:RelatedLink? = null,
    var detailsUrl:String? = null,
    var onClickCallBack: (() -> Unit)? = null,
    var curPosition:Long = 0L
)
