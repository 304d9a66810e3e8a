/*
 * Draws a picture feed card by inflating its layout into itself, then binding the title, bottom
 * bar and picture list in setData. setData passes this view to the bottom binding through
 * setFeedItemView. Clicks forward the stored entity, or the photo details, to the FeedAction from
 * setListener, and nothing happens until a listener is set. The picture list is run by a
 * FeedPicturesRcyHelper that setData creates again on each call, using the entity just stored.
 * Portrait taps only log an analytics event.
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
import com.ixlalor.store.base.component.databinding.DiscoverItemFeedsPicturesBinding
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

class FeedItemPicsView : FeedItemView {
    private var binding: DiscoverItemFeedsPicturesBinding? = null
    /**
     * Replaced on every setData; it keeps its old value if the picture list view is missing.
     */
    private var picturesHelper: FeedPicturesRcyHelper? = null
    /**
     * Starts as an empty default; setData replaces it before the pictures helper is built from it.
     */
    var entity = FeedItemEntity()
    private var listener: FeedAction? = null
    private fun getLikeIcon() = binding?.bottomBinding?.secondaryIcon

    private fun getThumbCountView() = binding?.bottomBinding?.thumbUpCountText

    private fun getPicturesView() = binding?.contentPicturesBinding?.picturesList

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.discover_item_feeds_pictures,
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
     * Logs a fixed event only; portrait taps never reach the listener.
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
     * Passes the transition view and picture size to the listener unchanged.
     */
    fun onPhotoClick(transitionView: View, url: String, pictureWidth: Int, pictureHeight: Int) {
        listener?.actionPhotoClick(transitionView, url, pictureWidth, pictureHeight)
    }

    /**
     * Chooses the liked or unliked drawable by isTap and shows the count string as given, without
     * parsing it.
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
        binding?.cardTitleBinding?.tvDescription?.setFont(
            OnePlusFontUtils.getTypeface(OnePlusFont.SANS_TEXT_LIGHT_300)
        )
        // The subhead is hidden for this card type.
        binding?.cardTitleBinding?.tvSubhead?.visibility = View.GONE
        binding?.cardTitleBinding?.imageView?.setOnClickListener {
            reportPortraitClick()
        }
        binding?.bottomBinding?.setFeedItemView(this)
        binding?.bottomBinding?.setBottomBarEntity(entity.bottomEntity)
        // Applies the like state from the bottom entity on every setData.
        setThumbUpState(entity.bottomEntity.hasThumbsUp, entity.bottomEntity.thumbsUpCountStr)
        // Runs last, after entity is assigned, because the helper reads entity.contentEntity.
        setupPicturesHelper(this)
    }

    /**
     * Does nothing if the picture list view is absent; otherwise it shows the list and builds a
     * new helper.
     */
    private fun setupPicturesHelper(view: FeedItemPicsView) {
        getPicturesView()?.let {
            it.visibility = View.VISIBLE
            // Receives this card, the context, the current content and the list view; any previous
            // helper is dropped.
            picturesHelper = FeedPicturesRcyHelper(view, context, entity.contentEntity, it)
            picturesHelper?.setupRecyclerView()
        }

    }

    override fun setListener(listener: FeedAction) {
        this.listener = listener
    }
}
