/*
 * Fills a RecyclerView with a mixed list made of a topic header and feed modules, choosing a
 * layout for each item from the module's content type. setModules fills the list. Binding wires
 * each feed view to click handlers that open actions, photos, videos and topics. Thumb-up taps go
 * through toggleThumbUp, which updates the view at once and then reconciles it with the view
 * model's reply. Every Rx subscription made here is kept in one CompositeDisposable, which the
 * owner empties with clearDisposables.
 */
package com.ixlalor.mall.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.discover.ItemTopicInfoVModel
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.BaseModuleData
import com.ixlalor.mall.discover.api.response.ModuleResponse
import com.ixlalor.mall.discover.api.response.TopicContentResponse
import com.ixlalor.mall.discover.databinding.FeedItemArticleLayoutBinding
import com.ixlalor.mall.discover.databinding.FeedItemPicturesLayoutBinding
import com.ixlalor.mall.discover.databinding.FeedItemVideoLayoutBinding
import com.ixlalor.mall.discover.databinding.TopicHeaderInfoBinding
import com.ixlalor.mall.discover.helper.DiscoverThumbUpUtil
import com.ixlalor.mall.discover.photoview.PhotoViewActivity
import com.ixlalor.mall.discover.topic.TopicActivity
import com.ixlalor.mall.discover.viewmodel.DiscoverViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.feed.FeedAction
import com.ixlalor.store.base.component.feed.FeedItemEntity
import com.ixlalor.store.base.component.feed.FeedItemVideoView
import com.ixlalor.store.base.component.feed.FeedItemView
import com.ixlalor.store.global.WebViewManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class FeedAdapter(private val activity: FragmentActivity?, private val viewModel: DiscoverViewModel) : RecyclerView.Adapter<FeedBaseViewHolder>() {

    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder. Any
     * code that is not matched gets the article layout.
     */
    private val headerViewType = 1
    private val articleViewType = 2
    private val videoViewType = 3
    private val pictureViewType = 4
    /**
     * Backing list, where ModuleResponse entries are feed items and any other entry is shown as
     * the header.
     */
    private val items = arrayListOf<BaseModuleData>()
    private var disposables = CompositeDisposable()

    private fun fetchThumbStatus(response: ModuleResponse) {
        // The emitted value is ignored and errors are only logged. The subscription is held until
        // clearDisposables.
        val disposable = viewModel.fetchViewCount(response).subscribe(Functions.emptyConsumer(), ::logError)
        disposables.add(disposable)
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * A user who is not logged in is sent to login and no change is shown. Otherwise the view
     * flips at once. The reply then either confirms it with the new count and writes the state
     * into response, or restores the view to its state before the tap.
     */
    private fun toggleThumbUp(response: ModuleResponse, view: FeedItemView) {
        var isThumbUp = response.thumbUp
        if (!UserServiceHelper.isLogin()) {
            UserServiceHelper.startLogin()
            return
        }
        view.updateThumbUp(!isThumbUp)

        // State before the request, restored on failure
        val previous = isThumbUp
        // An item already thumbed up goes through fetchThumbUpCount, and one not yet thumbed up
        // goes through fetchModuleThumbUpCount. Only the second path notifies DiscoverThumbUpUtil
        // on success.
        if (previous) {
            val disposable = viewModel.fetchThumbUpCount(response).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // isThumbUp still holds the value from before the tap, so flipping it gives
                    // the state the view already shows.
                    isThumbUp = !isThumbUp
                    view.updateThumbUp(isThumbUp, it)
                    response.thumbUp = isThumbUp
                }, {
                    view.updateThumbUp(previous)
                    it.printStackTrace()
                })
            disposables.add(disposable)
        } else {
            val disposable = viewModel.fetchModuleThumbUpCount(response).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isThumbUp = !isThumbUp
                    view.updateThumbUp(isThumbUp, it)
                    response.thumbUp = isThumbUp
                    DiscoverThumbUpUtil.notifyThumbUp()
                }, {
                    view.updateThumbUp(previous)
                    it.printStackTrace()
                })
            disposables.add(disposable)
        }
    }

    /**
     * Refresh replaces everything. Otherwise the list is appended, e.g. 10 existing plus 5 new
     * notifies positions 10 to 14, and position 9, no longer last, is bound again to show its
     * share view.
     */
    fun setModules(list: List<BaseModuleData>, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        } else {
            val start = items.size
            items.addAll(list)
            notifyItemRangeInserted(start, list.size)
            if (start > 0) notifyItemChanged(start - 1)
        }
    }

    override fun getItemCount(): Int {
        return items.size

    }

    /**
     * Any entry that is not a ModuleResponse is treated as the header. A content type other than
     * article, picture or video falls back to the article layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ModuleResponse) {
            when ((items[position] as ModuleResponse).feedEntity.contentEntity.type) {
                FeedItemView.FeedsType.Article.value -> {
                    articleViewType
                }
                FeedItemView.FeedsType.Picture.value -> {
                    pictureViewType
                }
                FeedItemView.FeedsType.Video.value -> {
                    videoViewType
                }
                else -> {
                    articleViewType
                }
            }
        } else {
            headerViewType
        }
    }

    override fun onBindViewHolder(viewHolder: FeedBaseViewHolder, position: Int) {
        // Reads adapterPosition instead of the passed position, and skips binding when the holder
        // has no valid position.
        val index = viewHolder.adapterPosition
        if (index == RecyclerView.NO_POSITION) {
            return
        }
        if (viewHolder is FeedHeaderViewHolder) {
            // Header entries must be TopicContentResponse for this cast to succeed.
            val response = items[index] as TopicContentResponse
            viewHolder.binding.vModel = ItemTopicInfoVModel(response)
        } else {
            val item = viewHolder.itemView as FeedItemView
            val module = items[index] as ModuleResponse
            // Only the last item hides its share view, which is why setModules rebinds the old
            // last item after appending.
            if (index == items.size - 1) {
                item.hideShareView()
            } else {
                item.showShareView()
            }
            if (item is FeedItemVideoView) {
                activity?.lifecycle?.addObserver(item)
            }
            item.setData(module.feedEntity)
            // A new listener is set on each bind, so a recycled view acts on the module now at
            // this position and not on an earlier one.
            item.setListener(object : FeedAction {
                override fun actionArticleClick(entity: FeedItemEntity) {
                    activity?.let {
                        module.action?.let { action: ActionResponse ->
                            AppServiceHelper.actionResponse(action, it)
                        }
                    }
                }

                override fun actionPhotoClick(transitionView: View, url: String, pictureWidth: Int, pictureHeight: Int) {
                    activity?.let {
                        PhotoViewActivity.start(it, "image", url, "", pictureWidth, pictureHeight, transitionView)
                    }
                }

                override fun actionThumbUpClick(entity: FeedItemEntity) {
                    toggleThumbUp(module, item)
                }

                override fun actionTopicClick(entity: FeedItemEntity) {
                    activity?.let {
                        TopicActivity.start(it, entity.bottomEntity.topicId, entity.bottomEntity.topicName)
                    }
                }

                override fun actionVideoClick(transitionView: View, url: String, cover: String, pictureWidth: Int, pictureHeight: Int) {
                    activity?.let {
                        PhotoViewActivity.start(it, "video", url, cover, pictureWidth, pictureHeight, transitionView)
                    }
                }
            })
            // A module without an action puts a null uri into the preload list.
            WebViewManager.preloadUrls(arrayListOf(module.action?.uri))

            // This runs on every bind, so scrolling back over an item starts another request, and
            // each one is kept until clearDisposables.
            fetchThumbStatus(module)
        }
    }

    /**
     * Inflates the data-bound layout for the type. Unknown types fall back to the article layout,
     * matching getItemViewType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeedBaseViewHolder {
        return if (viewType == headerViewType) {
            val binding = DataBindingUtil.inflate<TopicHeaderInfoBinding>(
                LayoutInflater.from(viewGroup.context), R.layout.topic_header_info, viewGroup, false)
            FeedHeaderViewHolder(binding)
        } else if (viewType == articleViewType) {
            val binding = DataBindingUtil.inflate<FeedItemArticleLayoutBinding>(
                LayoutInflater.from(viewGroup.context), R.layout.feed_item_article_layout, viewGroup, false)
            FeedArticlesViewHolder(binding)
        } else if (viewType == videoViewType) {
            val binding = DataBindingUtil.inflate<FeedItemVideoLayoutBinding>(
                LayoutInflater.from(viewGroup.context), R.layout.feed_item_video_layout, viewGroup, false)
            FeedVideosViewHolder(binding)
        } else if (viewType == pictureViewType) {
            val binding = DataBindingUtil.inflate<FeedItemPicturesLayoutBinding>(
                LayoutInflater.from(viewGroup.context), R.layout.feed_item_pictures_layout, viewGroup, false)
            FeedPicturesViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<FeedItemArticleLayoutBinding>(
                LayoutInflater.from(viewGroup.context), R.layout.feed_item_article_layout, viewGroup, false)
            FeedArticlesViewHolder(binding)
        }
    }

    /**
     * clear disposes every held subscription but leaves the container open, so the adapter can
     * keep subscribing afterwards.
     */
    fun clearDisposables() {
        disposables.clear()
    }
}
