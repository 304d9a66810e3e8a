/*
 * A layout holding an inner RecyclerView that turns one FeedItemEntity into an ordered list of
 * module rows drawn by a FeedItemAdapter. The adapter and layout manager are made on the first
 * bind and reused when the view is recycled, so each later bind only replaces the module list.
 */
package com.ixlalor.mall.discover.component.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.heytap.store.platform.tools.SizeUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.component.feed.video.VideoType
import com.ixlalor.mall.discover.databinding.FeedItemViewBinding
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel

class FeedItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    var feedItemAdapter: FeedItemAdapter? = null
    private var feedEntity: FeedItemEntity = FeedItemEntity()


    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    private val binding: FeedItemViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.feed_item_view,
            this,
            true
        )
    var recyclerView: RecyclerView? = binding.recyclerView

    private fun setupAdapter(model: NewDiscoverViewModel) {
        feedItemAdapter = FeedItemAdapter(viewModel = model)
        val manager = LinearWrapperLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = feedItemAdapter
    }

    // One module per visible part of the feed item; tag and bottom bar are always shown
    private fun buildModules(feedItemEntity: FeedItemEntity): ArrayList<FeedModuleEntity> {
        val feedModuleList = ArrayList<FeedModuleEntity>()
        // Rows are added in a fixed order: title, photo, video, user info, tag, bottom bar; an
        // entity with an empty title, a photo and user name "a" yields ordinals [1, 4, 5, 6].
        if (!feedItemEntity.title.isNullOrEmpty()) {
            feedModuleList.add(
                FeedModuleEntity(
                    FeedItemModuleType.TITLE_MODULE.ordinal,
                    feedItemEntity
                )
            )
        }

        feedItemEntity.photoContentEntity?.let {
            feedModuleList.add(
                FeedModuleEntity(
                    FeedItemModuleType.PHOTO_MODULE.ordinal,
                    feedItemEntity
                )
            )
        }
        // Photo and video are checked separately, so an entity with both gets both rows.
        feedItemEntity.videoContentEntity?.let {
            // Any other videoType, including null, falls to the plain video module.
            if(feedItemEntity.videoContentEntity?.videoType == VideoType.YOUTUBE.value){
                feedModuleList.add(
                    FeedModuleEntity(
                        FeedItemModuleType.YOUTUBE_VIDEO_MODULE.ordinal,
                        feedItemEntity
                    )
                )
            } else {
                feedModuleList.add(
                    FeedModuleEntity(
                        FeedItemModuleType.VIDEO_MODULE.ordinal,
                        feedItemEntity
                    )
                )
            }

        }
        if (!feedItemEntity.userName.isNullOrEmpty()) {
            feedModuleList.add(
                FeedModuleEntity(
                    FeedItemModuleType.USERINFO_MODULE.ordinal,
                    feedItemEntity
                )
            )
        }
        feedModuleList.add(
            FeedModuleEntity(
                FeedItemModuleType.TAG_MODULE.ordinal,
                feedItemEntity
            )
        )
        feedModuleList.add(
            FeedModuleEntity(
                FeedItemModuleType.BOTTOM_BAR_MODULE.ordinal,
                feedItemEntity
            )
        )
        return feedModuleList
    }

    fun bind(feedEntity: FeedItemEntity, viewModel: NewDiscoverViewModel, position: Int?) {

        // A null isShowLine is treated like false and gives no top padding.
        if( feedEntity.isShowLine == true){
            setPadding(0, SizeUtils.dp2px(8f), 0, 0)
        } else {
            setPadding(0, 0 , 0,0)
        }

        // The adapter is built once, so the view model from the first bind stays in the bottom bar
        // provider even if later binds pass another.
        if (null == feedItemAdapter) {
            setupAdapter(viewModel)
        }
        this.feedEntity = feedEntity
        // This writes into the passed entity, so the item held by the outer list also carries its
        // current adapter position.
        feedEntity.position = position
        // setList replaces the whole module list on every bind.
        feedItemAdapter?.setList(buildModules(feedEntity))

    }


}
