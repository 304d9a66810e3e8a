/*
 * Callback contract that feed card views use to pass thumb-up, topic, article, photo and video
 * taps to one listener, with the clicked entity or media details.
 */
package com.ixlalor.store.base.component.feed

import android.view.View

interface FeedAction {
    fun actionThumbUpClick(entity: FeedItemEntity)
    fun actionTopicClick(entity: FeedItemEntity)
    fun actionVideoClick(transitionView: View, url: String, cover: String, pictureWidth: Int, pictureHeight: Int)
    fun actionPhotoClick(transitionView: View, url: String, pictureWidth: Int, pictureHeight: Int)
    fun actionArticleClick(entity: FeedItemEntity)


}
