/*
 * Shows a YouTube-type feed card as a static cover and title with no inline player, sized to a
 * 480:270 ratio of the content width. Clicks on the container or the title run the view's
 * onClickCallBack, while a click on the cover runs the bound item's own callback.
 */
package com.ixlalor.mall.discover.component.feed.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.FeedVideoYoutubeContentViewBinding
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil

class YouTubeVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: FeedVideoYoutubeContentViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.feed_video_youtube_content_view,
            this,
            true
        )
    private var videoEntity: VideoContentEntity? = null
    var onClickCallBack: (() -> Unit)? = null

    init {
        bindClickListeners()
        bindPlayClick()
    }

    /**
     * Cover clicks go to the item's callback; if no item is bound, nothing runs.
     */
    private fun bindPlayClick() {
        binding.ivCover.setOnClickListener {
            videoEntity?.onClickCallBack?.invoke()
        }
    }

    private fun bindClickListeners() {
        binding.clVideoMain.setOnClickListener {
            onClickCallBack?.invoke()
        }
        binding.tvTitle.setOnClickListener {
            onClickCallBack?.invoke()
        }
    }

    /**
     * Rebinding replaces the item, and the click handlers read it when clicked, so they need no
     * rewiring.
     */
    fun setData(item: VideoContentEntity?) {
        PadScreenAdaptationUtil.applyEdgePadding(binding.clVideoMain)
        videoEntity = item
        // Uses the same ratio as the inline player card: a 480 px content width gives a height of
        // 270 px.
        val desH = PadScreenAdaptationUtil.getPadContentWidth() * 270 / 480
        binding.flVideo.layoutParams.height = desH
        binding.entity = videoEntity
        binding.ivCover.contentDescription = item?.actionUrlDesc
        binding.tvTitle.contentDescription = videoEntity?.content
    }
}
