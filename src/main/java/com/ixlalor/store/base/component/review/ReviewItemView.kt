/*
 * Renders one review card as a LinearLayout that inflates a data-bound layout into itself. It
 * fills the title header, the image banner and the bottom bar from a ReviewItemEntity, in that
 * order. The constructor binds an empty default entity, so the banner section starts hidden, and
 * setData stores a new entity and rebinds all three parts. User actions go to a single
 * ReviewActionListener. Like state changes only through updateThumbUp or setThumbUpState;
 * clickThumbUp just forwards the tap.
 */
package com.ixlalor.store.base.component.review

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ReviewsItemBinding
import com.ixlalor.store.base.component.widget.SeeMoreTextView
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils
import com.youth.banner.listener.OnPageChangeListener

class ReviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the entity last passed to setData; assigning it directly does not rebind the views.
     */
    var entity = ReviewItemEntity()

    private var binding: ReviewsItemBinding? = null

    private var listener: ReviewActionListener? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.reviews_item, this, true)

        // Binding the default entity here gives an empty bannbers list, so the banner section is
        // hidden until setData supplies images.
        bindEntity(entity)
    }

    fun clickThumbUp() {
        listener?.actionThumbUpClick()
    }

    fun setData(entity: ReviewItemEntity) {
        this.entity = entity
        bindEntity(entity)
    }

    fun setListener(listener: ReviewActionListener) {
        this.listener = listener
    }

    /**
     * Chooses the liked or the plain icon and sets the count text; the null-safe calls simply skip
     * any child view the binding lacks.
     */
    fun updateThumbUp(thumbUp: Boolean, thumbCountStr: String) {
        val drawable: Drawable?
        if (thumbUp) {
            drawable = AppCompatResources.getDrawable(context, R.drawable.icon_review_liked)
        } else {
            drawable = AppCompatResources.getDrawable(context, R.drawable.icon_review_like)
        }
        thumbIconView?.setImageDrawable(drawable)
        thumbCountView?.text = thumbCountStr
    }

    /** Shows the liked or not-liked icon only; the count stays as it is. */
    fun setThumbUpState(thumbUp: Boolean) {
        // Feeds the text currently shown back in, with a missing view or null text becoming an
        // empty string.
        updateThumbUp(thumbUp, thumbCountView?.text?.toString().orEmpty())
    }

    /** Plays the thumb-up animation of a like just given. */
    fun onThumbUp() {
        binding?.reviewItemBottom?.lottieView?.playAnimation()
    }

    /** The last review of a list has no divider below it. */
    fun markLastItem() {
        // INVISIBLE rather than GONE keeps the divider's space, so the card keeps its height; no
        // bind step here makes the divider visible again.
        binding?.divideLine?.visibility = View.INVISIBLE
    }

    /**
     * These getters look up child views through the binding on each access and yield null when a
     * part is absent, which is why every use of them is null-safe.
     */
    private val titleView: AppCompatTextView?
        get() = binding?.cardTitle?.tvAction

    private val contentView: View?
        get() = binding?.reviewItemContent?.root

    private val indicatorView: AppCompatTextView?
        get() = binding?.reviewItemContent?.title

    private val thumbCountView: AppCompatTextView?
        get() = binding?.reviewItemBottom?.contentText

    private val thumbIconView: AppCompatImageView?
        get() = binding?.reviewItemBottom?.thumbUp

    private val productView: AppCompatTextView?
        get() = binding?.cardTitle?.tvSubhead

    private val descriptionView: SeeMoreTextView?
        get() = binding?.cardTitle?.tvDescription

    private val avatarView: AppCompatImageView?
        get() = binding?.cardTitle?.imageView;

    private fun bindEntity(entity: ReviewItemEntity) {
        bindTitle(entity)
        bindBanner(entity)
        bindBottomBar(entity)
    }

    private fun bindTitle(entity: ReviewItemEntity) {
        binding?.cardTitle?.setEntity(entity.titleEntity)
        // A blank channel, meaning empty or only whitespace, hides the channel text, while the
        // product tag below is hidden only when strictly empty.
        if (entity.titleEntity.channel.isBlank()) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.visibility = View.VISIBLE
        }

        if (entity.titleEntity.tagName.isEmpty()) {
            productView?.visibility = View.GONE
        } else {
            productView?.visibility = View.VISIBLE
        }

        // Click handlers read listener when clicked rather than when bound, so setListener may be
        // called before or after setData.
        productView?.setOnClickListener { listener?.actionProductClick() }

        descriptionView?.setText(entity.titleEntity.description)

        descriptionView?.setFont(OnePlusFontUtils.getTypeface(OnePlusFont.SANS_TEXT_LIGHT_300))

        descriptionView?.setSeeMoreListener(object : SeeMoreTextView.ActionMoreListener {
            // Only expanding reports to the listener; collapsing is silent.
            override fun actionMore(expand: Boolean) {
                if (expand) {
                    listener?.actionSeeMore()
                }
            }
        })

        avatarView?.setOnClickListener { listener?.actionAvatarClick() }
    }

    private fun bindBanner(entity: ReviewItemEntity) {
        val images: List<String> = entity.contentEntity.bannbers
        // Visibility is reset first, so a view reused after an entity with no images shows the
        // banner again.
        contentView?.visibility = View.VISIBLE
        if (images.isEmpty()) {
            contentView?.visibility = View.GONE
        } else {
            indicatorView?.text = context.getString(
                R.string.str_review_banner_indicate,
                "1",
                images.size.toString()
            )
            val banner = binding?.reviewItemContent?.banner
            if (banner != null) {
                // A new adapter is built on each bind, so the banner always pages through this
                // entity's own list.
                val adapter = BannerReviewAdapter(entity.contentEntity.bannbers)
                adapter.setPhotoClickListener(object : BannerReviewAdapter.PhotoClickListener {
                    override fun onPhotoClick(
                        transitionView: View,
                        url: String,
                        pictureWidth: Int,
                        pictureHeight: Int
                    ) {
                        listener?.actionPhotoClick(transitionView, url, pictureWidth, pictureHeight)
                    }
                })
                banner.setAdapter(adapter, false)
                banner.isAutoLoop(false)
                banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // The banner position is 0-based, so with three images the third page
                    // (position 2) shows the values "3" and "3" in the indicator.
                    override fun onPageSelected(position: Int) {
                        indicatorView?.text = banner.context.getString(
                            R.string.str_review_banner_indicate,
                            (position + 1).toString(),
                            images.size.toString()
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }
    }

    private fun bindBottomBar(entity: ReviewItemEntity) {
        binding?.reviewItemBottom?.setBottomBarEntity(entity.bottomEntity)
        binding?.reviewItemBottom?.setReviewItemView(this)
        // Icon and count come straight from the entity here; later like changes go through
        // updateThumbUp without touching entity.
        updateThumbUp(entity.bottomEntity.hasThumbsUp, entity.bottomEntity.thumbsUpCountStr)
    }

    /**
     * Callbacks for the card's user actions; actionPhotoClick receives the tapped image view, its
     * URL and the bitmap size reported by BannerReviewAdapter.
     */
    interface ReviewActionListener {
        fun actionPhotoClick(transitionView: View, url: String, pictureWidth: Int, pictureHeight: Int)
        fun actionSeeMore()
        fun actionThumbUpClick()
        fun actionProductClick()
        fun actionAvatarClick()
    }
}
