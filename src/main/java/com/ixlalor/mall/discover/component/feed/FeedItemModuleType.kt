/*
 * Lists the module kinds of a feed card; ordinals serve as row view types, from TITLE_MODULE 0 to
 * BOTTOM_BAR_MODULE 6.
 */
package com.ixlalor.mall.discover.component.feed

enum class FeedItemModuleType(var value: String) {
    TITLE_MODULE("FEED_TITLE_MODULE"),
    PHOTO_MODULE("FEED_PHOTO_MODULE"),
    VIDEO_MODULE("FEED_VIDEO_MODULE"),
    YOUTUBE_VIDEO_MODULE("FEED_YOUTUBE_VIDEO_MODULE"),
    USERINFO_MODULE("FEED_USERINFO_MODULE"),
    TAG_MODULE("TAG_MODULE"),
    BOTTOM_BAR_MODULE("BOTTOM_BAR_MODULE");
}
