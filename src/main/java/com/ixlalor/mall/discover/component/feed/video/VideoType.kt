/*
 * Names the one video type string, "youtube", as an enum constant.
 */
package com.ixlalor.mall.discover.component.feed.video

enum class VideoType(var value:String) {
    YOUTUBE("youtube")
}
