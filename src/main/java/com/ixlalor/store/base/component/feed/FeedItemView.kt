package com.ixlalor.store.base.component.feed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the discover feed cards (article, pictures, video): takes a FeedItemEntity and a
 * FeedAction, and receives the thumb-up and topic clicks of the card's bottom bar.
 */
abstract class FeedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Feed kinds as the server names them in a module's type. */
    enum class FeedsType(val value: String) {
        Article("article"),
        Picture("picture"),
        Video("video")
    }

    abstract fun onThumbUpClick()

    abstract fun onTopicClick()

    abstract fun setData(entity: FeedItemEntity)

    abstract fun setListener(listener: FeedAction)

    /** Hides the share entry of the card; cards without one keep this no-op. */
    open fun hideShareView() {}

    /** Shows the share entry again, as hideShareView hid it. */
    open fun showShareView() {}

    /** Shows the liked state [enable] and, when given, the new count text. */
    open fun updateThumbUp(enable: Boolean, thumbCountStr: String = "") {}
}
