/*
 * Holds the texts, video link, aspect ratio, click url and click handler that LiveModuleView binds
 * and hands back on click.
 */
package com.ixlalor.store.base.component.live

import androidx.annotation.ColorRes

data class LiveEntity(
    var title: String = "",
    var liveDes: String = "",
    var videoUrl: String = "",
    var buttonText: String = "",
    @ColorRes var buttonTextColor: Int = 0,
    val clickUrl: String = "",
    /**
     * 视频宽高比，格式为 "宽:高"
     */
    val videoRatio: String = "1080:608",
    var action: LiveModuleAction? = null,
)
