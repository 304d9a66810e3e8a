/*
 * Draws an article feed card by inflating its data-binding layout into itself when constructed,
 * then filling the title, bottom-bar and article-content bindings in setData. setData passes this
 * view to the bottom and article bindings through setFeedItemView and setArticleView. Each click
 * handler forwards the stored entity to the FeedAction given to setListener, so taps do nothing
 * until a listener is set. Call setData before any click, because until then entity is an empty
 * default FeedItemEntity. Portrait taps only log an analytics event.
 */
package com.ixlalor.store.base.component.feed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsAtricleBinding
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

class FeedItemArticleView : FeedItemView {
    /**
     * Set in the constructor; every use goes through safe calls, so a null binding makes the
     * updates below do nothing.
     */
    private var binding: DiscoverItemFeedsAtricleBinding? = null
    /**
     * Holds the last entity passed to setData; every forwarded click sends this instance.
     */
    var entity = FeedItemEntity()
    private var listener: FeedAction? = null
    private fun getLikeIcon() = binding?.bottomBinding?.secondaryIcon

    private fun getThumbCountView() = binding?.bottomBinding?.thumbUpCountText

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.discover_item_feeds_atricle,
            this,
            true
        )
    }

    override fun onThumbUpClick() {
        listener?.actionThumbUpClick(entity)
    }

    override fun onTopicClick() {
        listener?.actionTopicClick(entity)
    }


    /**
     * Not an override, unlike the other handlers; it sends the same stored entity to
     * actionArticleClick.
     */
    fun onArticleClick() {
        listener?.actionArticleClick(entity)
    }

    /**
     * Logs a fixed event only; the listener is not told about portrait taps.
     */
    fun reportPortraitClick() {
        AnalyticsHelper.onEvent(
            "User_portrait_click",
            mapOf(
                "current_screen" to "Discover",
                "content" to "User portrait click"
            )
        )
    }


    /**
     * Shows the liked drawable when isTap is true and the unliked one otherwise, and puts the
     * count string in as given, without parsing it.
     */
    fun setThumbUpState(isTap: Boolean, thumbCountStr: String) {
        val likedIcon: Drawable?
        if (isTap) {
            likedIcon = AppCompatResources.getDrawable(context, R.drawable.icon_liked)

        } else {
            likedIcon = AppCompatResources.getDrawable(context, R.drawable.icon_like)

        }
        getLikeIcon()?.setImageDrawable(likedIcon)
        getThumbCountView()?.setText(thumbCountStr)
    }

    override fun setData(entity: FeedItemEntity) {
        this.entity = entity
        binding?.cardTitleBinding?.setEntity(entity.titleEntity)
        binding?.cardTitleBinding?.tvDescription?.setText(entity.titleEntity.description)
        // The description gets a light sans typeface and the subhead is hidden for this card type.
        binding?.cardTitleBinding?.tvDescription?.setFont(
            OnePlusFontUtils.getTypeface(OnePlusFont.SANS_TEXT_LIGHT_300)
        )
        binding?.cardTitleBinding?.tvSubhead?.visibility = View.GONE
        binding?.cardTitleBinding?.imageView?.setOnClickListener {
            reportPortraitClick()
        }
        binding?.bottomBinding?.setFeedItemView(this)
        binding?.bottomBinding?.setBottomBarEntity(entity.bottomEntity)
        binding?.contentArticleBinding?.setContent(entity.contentEntity)
        // Applies the like state from the bottom entity on every setData, so the icon and count
        // match the new entity.
        setThumbUpState(entity.bottomEntity.hasThumbsUp, entity.bottomEntity.thumbsUpCountStr)
        binding?.contentArticleBinding?.setArticleView(this)
    }

    override fun setListener(listener: FeedAction) {
        this.listener = listener
    }
}
