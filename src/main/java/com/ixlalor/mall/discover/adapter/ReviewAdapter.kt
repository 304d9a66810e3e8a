/*
 * Backs a RecyclerView list of reviews: updateReviews fills or extends an internal list,
 * onCreateViewHolder inflates the review layout, and onBindViewHolder pushes each review into a
 * ReviewItemView and wires its click callbacks. Thumb-up taps flip the view at once and send a
 * like or unlike request through the view model, observed on the main thread. Every request's
 * subscription goes into one CompositeDisposable, which clearDisposables empties.
 */
package com.ixlalor.mall.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.ReviewResponse
import com.ixlalor.mall.discover.databinding.ReviewItemLayoutBinding
import com.ixlalor.mall.discover.helper.DiscoverThumbUpUtil
import com.ixlalor.mall.discover.photoview.PhotoViewActivity
import com.ixlalor.mall.discover.viewmodel.ReviewViewModel
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.review.ReviewItemView
import com.ixlalor.store.global.WebViewManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * activity may be null; photo and product clicks then do nothing.
 */
class ReviewAdapter(
    private val activity: FragmentActivity?,
    private val viewModel: ReviewViewModel
) :
    RecyclerView.Adapter<ReviewViewHolder>() {

    private val reviews = mutableListOf<ReviewResponse>()
    private var disposables = CompositeDisposable()

    /**
     * A refresh replaces the list and redraws everything; otherwise items are appended, e.g. 10
     * held plus 5 new inserts positions 10 to 14.
     */
    fun updateReviews(elements: List<ReviewResponse>, isRefresh: Boolean) {
        if (isRefresh) {
            reviews.clear()
            reviews.addAll(elements)
            notifyDataSetChanged()
        } else {
            val insertStart = reviews.size
            reviews.addAll(elements)
            notifyItemRangeInserted(insertStart, elements.size)
        }
    }

    override fun onBindViewHolder(viewHolder: ReviewViewHolder, position: Int) {
        // Uses the holder's current adapter position rather than the position argument; -1 means
        // the holder has no valid position, so binding is skipped.
        val itemIndex = viewHolder.adapterPosition
        if (itemIndex == -1) return
        val review = reviews[itemIndex]
        if (itemIndex == reviews.size - 1) {
            viewHolder.binding.reviewItem.markLastItem()
        }

        viewHolder.binding.reviewItem.setData(review.toItemData())
        // A new listener is set on each bind, capturing this review, so a recycled view acts on
        // the review it now shows.
        viewHolder.binding.reviewItem.setListener(object : ReviewItemView.ReviewActionListener {
            override fun actionThumbUpClick() {
                toggleThumbUp(review, viewHolder.binding.reviewItem)
            }

            override fun actionSeeMore() {
                loadReplies(review)
            }

            override fun actionAvatarClick() {
                AnalyticsHelper.onEvent(
                    "User_portrait_click",
                    mapOf("current_screen" to "Discover", "content" to "User portrait click")
                )
            }

            override fun actionPhotoClick(
                transitionView: View,
                url: String,
                pictureWidth: Int,
                pictureHeight: Int
            ) {
                activity?.let {
                    PhotoViewActivity.start(it, "image", url, "", pictureWidth, pictureHeight, transitionView)
                }
            }

            override fun actionProductClick() {
                activity?.let {
                    WebServiceHelper.startWeb(it, review.productUrl ?: "")
                }
                AnalyticsHelper.onEvent(
                    "Product_tag",
                    mapOf("current_screen" to "Discover", "tag_name" to (review.productName ?: ""))
                )
            }
        })
        // Preloads the product page; a null productUrl is passed as an empty string.
        WebViewManager.preloadUrls(arrayListOf(review.productUrl ?: ""))
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ReviewViewHolder {
        val binding = DataBindingUtil.inflate<ReviewItemLayoutBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.review_item_layout, viewGroup, false
        )
        return ReviewViewHolder(binding)
    }

    override fun getItemCount() = reviews.size

    /**
     * Optimistically flips the thumb-up state in the view, then sends the request;
     * on failure the view is reset to the original state.
     */
    fun toggleThumbUp(
        response: ReviewResponse,
        itemView: ReviewItemView
    ) {
        // hasThumbsUp starts as the stored state and is flipped only when the request succeeds.
        var hasThumbsUp = response.isLiked
        itemView.setThumbUpState(!hasThumbsUp)
        // Kept apart from hasThumbsUp so failure restores the state before the tap.
        val errorState = hasThumbsUp
        // thumbType is 0 to remove a like the review already has, 1 to add one; a null reviewId is
        // sent as an empty string.
        val disposable = viewModel.fetchReviewThumbUpCount(
            reviewId = response.reviewId ?: "",
            thumbType = if (hasThumbsUp) 0 else 1
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hasThumbsUp = !hasThumbsUp
                itemView.updateThumbUp(hasThumbsUp, it)
                response.isLiked = hasThumbsUp
                DiscoverThumbUpUtil.notifyThumbUp()
            }, {
                itemView.setThumbUpState(errorState)
                it.printStackTrace()
            })
        disposables.add(disposable)

        // The success callback is delivered via the main-thread scheduler, so here hasThumbsUp
        // still holds the pre-tap state: only adding a like also sends a view-count request and
        // plays onThumbUp.
        if (!hasThumbsUp) {
            loadReplies(response)
            itemView.onThumbUp()
        }
    }

    /**
     * The success result is ignored and errors are only printed.
     */
    fun loadReplies(response: ReviewResponse) {
        val disposable = viewModel.fetchReviewViewCount(response.reviewId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                it.printStackTrace()
            })
        disposables.add(disposable)
    }

    /**
     * Disposes every pending subscription; the container stays usable for later requests.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    companion object
}
