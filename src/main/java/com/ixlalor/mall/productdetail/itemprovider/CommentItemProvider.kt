/*
 * Binds the product-detail comment module to a CommentView in a multi-type list built on
 * BaseItemProvider. onCreateViewHolder wraps a new CommentView, and convert turns each review into
 * a Comment, scales the scores, formats the title and passes it all to the view as one
 * CommentViewEntity. The item view type is the comment module's ordinal, which routes that
 * module's entries to this provider.
 */
package com.ixlalor.mall.productdetail.itemprovider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.api.response.ProductModuleEntity
import com.ixlalor.mall.productdetail.impl.component.comment.Comment
import com.ixlalor.mall.productdetail.impl.component.comment.CommentView
import com.ixlalor.mall.productdetail.impl.component.comment.CommentViewEntity
import com.ixlalor.servicehelper.AppServiceHelper
import java.util.Locale

class CommentItemProvider : BaseItemProvider<ProductModuleEntity>() {

    /**
     * Never reassigned from 0; the view is built in code in onCreateViewHolder instead of from a
     * layout.
     */
    private var layoutRes: Int = 0
    private val viewTypeLazy: Lazy<Int> = lazy { commentModuleOrdinal() }

    private fun commentModuleOrdinal() = ModuleType.COMMENT_MODULE.ordinal

    override val layoutId: Int
        get() = layoutRes

    override val itemViewType: Int
        get() = viewTypeLazy.value

    override fun convert(helper: BaseViewHolder, item: ProductModuleEntity) {
        val commentView = helper.itemView
        // Holders made by onCreateViewHolder always hold a CommentView; any other view is left
        // unbound.
        if (commentView is CommentView) {
            val reviewResponse = item.productResponse.reviewResponse
            val commentList = mutableListOf<Comment>()
            reviewResponse?.reviewList?.forEach {
                commentList.add(Comment().apply {
                    this.userIcon = it.user?.avatar ?: ""
                    this.userName = it.user?.userName ?: ""
                    // Scores are delivered multiplied by 100
                    this.rating = String.format(
                        Locale.ENGLISH, "%.1f", (it.star?.toFloat() ?: 0.0f) / 100
                    ).toFloat()
                    this.desc = it.skuName ?: ""
                    this.content = it.content ?: ""
                    // Only the first image is kept; with no images, img keeps Comment's default.
                    if (!it.images.isNullOrEmpty()) {
                        this.img = it.images!![0]
                    }
                })
            }

            // The localized template gets the review count; without a template the title is empty.
            val newCommentTitle = String.format(
                AppServiceHelper.getLocalString()?.productReviews ?: "",
                reviewResponse?.reviewCount
            )
            // Same scaling as each review's star, e.g. 437 becomes 4.37, is formatted as "4.4" and
            // parsed to 4.4f; a missing score gives 0.0. Locale.ENGLISH keeps a dot separator so
            // toFloat can parse it.
            val newAvgScore =
                String.format(
                    Locale.ENGLISH,
                    "%.1f",
                    ((reviewResponse?.avgScore?.toFloat() ?: 0f) / 100)
                ).toFloat()
            val newPageUrl = item.productResponse.pageResponse?.reviewUrl ?: ""
            // A null showScore counts as false.
            val isShowScore: Boolean = reviewResponse?.showScore == true
            commentView.setData(
                CommentViewEntity(
                    productName = item.productResponse.pageResponse?.productName,
                    mainTitle = newCommentTitle,
                    rating = newAvgScore,
                    url = newPageUrl,
                    showScore = isShowScore,
                    comments = commentList
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(CommentView(context))
}
