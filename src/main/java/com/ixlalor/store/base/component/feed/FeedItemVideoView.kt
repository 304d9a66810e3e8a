/*
 * Shows one feed card that holds a video. setData binds the title and bottom bar data to the
 * inflated layout, refreshes the like icon and count, and then builds a FeedVideoHelper that sets
 * up the embedded player. The view also reacts to lifecycle events and passes resume, pause and
 * destroy to the current helper, so playback follows the host screen once this view is added as an
 * observer. Like, topic and video-expansion actions go to the FeedAction listener along with the
 * current entity, and they do nothing until setListener has been called.
 */
package com.ixlalor.store.base.component.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsVideoBinding
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

class FeedItemVideoView : FeedItemView, LifecycleEventObserver {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs ,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Property initializers run before this constructor body, so the null default on binding
        // does not overwrite the inflated layout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ixlalor.mall.store.R.layout.discover_item_feeds_video,
            this,
            true
        )
    }

    private var binding: DiscoverItemFeedsVideoBinding? = null

    /**
     * A new helper is created on every setData call, and lifecycle events reach only the most
     * recent one.
     */
    private var videoHelper: FeedVideoHelper? = null

    /**
     * Defaults to an empty entity, so a click that arrives before setData still passes a non-null
     * value.
     */
    var entity: FeedItemEntity = FeedItemEntity()

    private var listener: FeedAction? = null

    /**
     * These getters read through the binding on each access, so they return null rather than
     * throwing when a view is absent.
     */
    private val thumbView: AppCompatImageView? get() = binding?.bottom?.secondaryIcon

    private val thumbCountView: AppCompatTextView? get() = binding?.bottom?.thumbUpCountText

    private val videoPlayer: FeedsVideoPlayer? get() = binding?.contentVideo?.videoPlayer

    override fun onThumbUpClick() {
        listener?.actionThumbUpClick(entity)
    }

    override fun onTopicClick() {
        listener?.actionTopicClick(entity)
    }

    override fun hideShareView() {
        binding?.divideLine?.visibility = INVISIBLE
    }

    override fun showShareView() {
        binding?.divideLine?.visibility = VISIBLE
    }

    /**
     * The count string is shown exactly as given, and only the icon depends on enable.
     */
    override fun updateThumbUp(enable: Boolean, thumbCountStr: String) {

        val thumbDrawable = if (enable) {
            AppCompatResources.getDrawable(context, R.drawable.icon_liked)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.icon_like)
        }
        thumbView?.setImageDrawable(thumbDrawable)
        thumbCountView?.text = thumbCountStr
    }

    /**
     * Does nothing when the layout has no player. Otherwise the helper is built from the current
     * entity, so setData must store the entity before calling this.
     */
    private fun startVideo() {
        videoPlayer?.let { player ->
            player.visibility = View.VISIBLE
            videoHelper = FeedVideoHelper(this, player, entity.contentEntity)
            videoHelper?.start()
        }
    }

    /**
     * Sends a fixed analytics event, and no data from the entity is included.
     */
    fun trackUserPortraitClick() {
        AnalyticsHelper.onEvent(
            "User_portrait_click",
            mapOf(
                "current_screen" to "Discover",
                "content" to "User portrait click"
            )
        )
    }

    fun onVideoClick(transitionView: View, url: String, cover: String, ratioWidth: Int, ratioHeight: Int) {
        listener?.actionVideoClick(transitionView, url, cover, ratioWidth, ratioHeight)
    }

    /**
     * Only resume, pause and destroy affect playback, and the other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
            }
            Lifecycle.Event.ON_START -> {
            }
            Lifecycle.Event.ON_RESUME -> {
                videoHelper?.onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                videoHelper?.onPause()
            }
            Lifecycle.Event.ON_STOP -> {
            }
            Lifecycle.Event.ON_DESTROY -> {
                videoHelper?.release()
            }
            Lifecycle.Event.ON_ANY -> {
            }
        }
    }

    /**
     * The entity is stored first because the click callbacks and startVideo both read this field.
     */
    override fun setData(entity: FeedItemEntity) {
        this.entity = entity
        binding?.run {
            cardTitle?.setEntity(entity.titleEntity)
            cardTitle?.tvDescription?.setText(entity.titleEntity.description)
            cardTitle?.tvDescription?.setFont(OnePlusFontUtils.getTypeface(OnePlusFont.SANS_TEXT_LIGHT_300))
            cardTitle?.tvSubhead?.visibility= GONE
            cardTitle?.imageView?.setOnClickListener {
                trackUserPortraitClick()
            }
            bottom?.setFeedItemView(this@FeedItemVideoView)
            bottom?.setBottomBarEntity(entity.bottomEntity)
            // Sets the like state from the new item, so the icon and count do not keep the values
            // of the previously bound item.
            updateThumbUp(entity.bottomEntity.hasThumbsUp, entity.bottomEntity.thumbsUpCountStr)
        }
        startVideo()
    }

    override fun setListener(listener: FeedAction) {
        this.listener = listener
    }
}
