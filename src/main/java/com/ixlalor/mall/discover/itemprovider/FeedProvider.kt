/*
 * Turns a discover module's feed response into a FeedEntity of posts and binds it into a FeedView
 * cell of a multi-type recycler adapter. convert builds the entity through buildFeedEntity and
 * keeps the view, entity and response in fields. The two RxBus subscriptions started in init read
 * those same fields, so they act only on the most recently bound feed. Like, collect and video
 * events first update the shared DiscoverDataPreLoadHelper cache and then patch the first post's
 * bottom bar, so the cache write must come before the bottom bar is read back. Tapping a post
 * opens its URL with the current like and collect state attached as JSON.
 */
package com.ixlalor.mall.discover.itemprovider

import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.ContentType
import com.ixlalor.mall.discover.api.response.DiscoverHashtagResponse
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.api.response.FeedListDataItemResponse
import com.ixlalor.mall.discover.component.feed.FeedEntity
import com.ixlalor.mall.discover.component.feed.FeedItemEntity
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedItemView
import com.ixlalor.mall.discover.component.feed.FeedView
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarEntity
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView
import com.ixlalor.mall.discover.component.feed.photo.PhotoContentEntity
import com.ixlalor.mall.discover.component.feed.photo.PhotoContentItemEntity
import com.ixlalor.mall.discover.component.feed.video.VideoContentEntity
import com.ixlalor.mall.discover.fragment.NewDiscoverFragment
import com.ixlalor.mall.discover.fragment.NewTopicsFragment
import com.ixlalor.mall.discover.helper.DiscoverDataPreLoadHelper
import com.ixlalor.mall.discover.helper.FireBaseReportHelper
import com.ixlalor.mall.discover.photoview.VideoEntity
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.mall.util.DateToolUtil
import com.ixlalor.mall.webview.entity.BottomEntity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.DiscoverServiceHelper
import com.ixlalor.store.base.component.topiclist.TopicEntity
import com.ixlalor.store.base.component.topiclist.TopicListEntity
import com.ixlalor.store.base.component.topiclist.TopicListItemAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.AccessibilityUtils

/**
 * Subscriptions are added to the caller's compositeDisposable, so they last until the caller
 * disposes it. hideFirstLine set to true clears isShowLine on the first post only; null or false
 * leaves every post unchanged.
 */
class FeedProvider(
    private val compositeDisposable: CompositeDisposable,
    val fragment: Fragment,
    private val viewModel: NewDiscoverViewModel,
    val source: String,
    private val hideFirstLine:Boolean? = false
) : BaseItemProvider<DiscoverModuleEntity>() {

    companion object

    /**
     * These three are set by convert and stay null until the first bind; until then the event
     * handlers change no entity or view and only update the preload cache.
     */
    private var feedView: FeedView? = null
    private var feedEntity: FeedEntity? = null
    private var discoverResponse:DiscoverResponse? = null
    /**
     * Resolved once on first access, so the adapter routes only FEEDS_MODULE entities to this
     * provider.
     */
    override val itemViewType: Int by lazy {
        feedsModuleOrdinal()
    }

    override val layoutId: Int = R.layout.discover_feed_layout

    init {
        // An empty source skips both subscriptions, so such a provider never reacts to like,
        // collect or video events.
        if (source.length>0){
            subscribeVideoEvents()
            subscribeBottomBarEvents()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches data binding to the inflated view before the base class finishes setting up the
        // holder.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)

        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: DiscoverModuleEntity) {

        val itemView = helper.itemView

        if (itemView is FeedView) {
            feedView = itemView

            feedEntity = buildFeedEntity(item)
            discoverResponse = item.discoverResponse

            // A load-more page only assigns the entity to the view and does not call bindFeed with
            // the view model.
            if(item.discoverResponse?.isLoadMore == true){
                feedView?.entity = feedEntity!!
            }else {
                feedView?.bindFeed(feedEntity!!, viewModel = viewModel)
            }
        }
    }

    /**
     * Creates one FeedItemEntity per mallContents entry, in list order. A null response, feed list
     * or content list yields a FeedEntity whose item list is empty.
     */
    fun buildFeedEntity(item: DiscoverModuleEntity): FeedEntity {
        val feedEntity = FeedEntity()
        val media = ArrayList<FeedItemEntity>()
        val topicData = item.discoverResponse?.feedList?.hashtags
        item.discoverResponse?.feedList?.mallContents?.forEachIndexed { index, mallContents ->
            val feedItemEntity = FeedItemEntity()
            if(index == 0){
                if(hideFirstLine == true) feedItemEntity.isShowLine = false
            }
            feedItemEntity.discoverResponse = item.discoverResponse
            feedItemEntity.title = mallContents.contentTitle
            feedItemEntity.contentCode = mallContents.contentCode
            // With pool code P1 and content code C9, a content URL /post becomes
            // /post?poolCode=P1&contentCode=C9. Without a content URL, actionUrl stays unset, and
            // a tap then only logs the click.
            if (mallContents.contentUrl != null) {
                val home: Uri.Builder = Uri.parse(mallContents.contentUrl).buildUpon()
                home.appendQueryParameter("poolCode", item.discoverResponse?.contentPoolCode)
                home.appendQueryParameter("contentCode", mallContents.contentCode)
                feedItemEntity.actionUrl = home.toString()
            }
            feedItemEntity.bottomBarEntity = BottomBarEntity()

            // A preload cache entry wins over the response's contentBehavior for each field, so
            // states changed after the list was fetched survive a rebind. Counts fall back to null
            // and flags fall back to false.
            val entity = DiscoverDataPreLoadHelper.behaviorEntities[mallContents.contentCode]
            feedItemEntity.bottomBarEntity?.apply {
                shareUrl = feedItemEntity.actionUrl
                shareDescription = mallContents.contentDesc
                title = mallContents.contentTitle
                this.source = this@FeedProvider.source
                contentCode = mallContents.contentCode
                likeNum = entity?.likeNum?:(mallContents.contentBehavior?.likeNumber?.toLong()?:null)
                collectNum = entity?.collectNum?:(mallContents.contentBehavior?.collectNumber?.toLong()?:null)
                isUserCollect = entity?.isCollected?:(mallContents.contentBehavior?.whetherCollect?:false)
                isUserLike = entity?.isLiked?:(mallContents.contentBehavior?.whetherLike?:false)
                contentPoolCode = item.discoverResponse?.contentPoolCode
                pageName = viewModel.pageName
            }

            // Any other content type gets neither photo nor video content. It keeps only the
            // shared title, author, time, topics and bottom bar.
            if (ContentType.ARTICLE.value == mallContents.contentType) {
                val photoContent = PhotoContentEntity()
                photoContent.content = mallContents.contentDesc
                mallContents.coverList?.forEach { url ->
                    photoContent.imageList?.add(
                        PhotoContentItemEntity(url)
                    )
                }
                photoContent.actionUrlDesc = AccessibilityUtils.resolvePage(mallContents.contentUrlDesc)
                feedItemEntity.photoContentEntity = photoContent
            } else if (ContentType.VIDEO.value == mallContents.contentType) {

                val photoContent = VideoContentEntity()
                photoContent.content = mallContents.contentDesc
                // Only the first cover is used for a video, and an empty or null cover list leaves
                // cover unset.
                mallContents.coverList?.takeIf { it.size > 0 }?.let {
                    photoContent.cover = it[0]
                }
                photoContent.actionUrlDesc = AccessibilityUtils.resolvePage(mallContents.contentPage?.contentMedia?.videoUrlDesc)
                photoContent.videoPath = mallContents.contentPage?.contentMedia?.videoUrl
                photoContent.videoId = mallContents.contentPage?.contentMedia?.videoId
                photoContent.videoType  =mallContents.contentPage?.contentMedia?.videoType
                photoContent.contentSource = mallContents.contentSource
                photoContent.relatedLink = mallContents.contentPage?.relatedLink
                photoContent.detailsUrl  = feedItemEntity.actionUrl


                feedItemEntity.videoContentEntity = photoContent
            }

            feedItemEntity.userCoverUrl = mallContents.accountProfile
            feedItemEntity.userName = mallContents.accountName
            // modifyTime is treated as epoch milliseconds, because formatRelativeTime divides it
            // by 1000.
            feedItemEntity.time = mallContents.modifyTime?.let { formatRelativeTime(it.toLong()) }

            val topicList = ArrayList<TopicEntity>()
            // Each hashtag code is looked up in the response's hashtags map. An unknown code still
            // adds a topic, with an empty desc and hashtagCode, and a click on it does not
            // navigate.
            mallContents.hashtagCodeList?.forEach {
                val topicEntity = TopicEntity()
                val discoverHashtagResponse: DiscoverHashtagResponse? = topicData?.get(it)
                // desc is the hashtag name followed by its icon, or just the name when there is no
                // icon. It is empty when the name is null.
                topicEntity.desc = discoverHashtagResponse?.hashtagName?.let { "$it${discoverHashtagResponse?.hashtagIcon ?: ""}" } ?: ""
                topicEntity.labelList = discoverHashtagResponse?.attributeList
                topicEntity.hashtagCode = discoverHashtagResponse?.hashtagCode?:""

                topicList.add(topicEntity)
            }

            feedItemEntity.topicListEntity =
                TopicListEntity(topicList, object : TopicListItemAction {
                    override fun onItemSelect(
                        position: Int,
                        selectList: MutableList<Int>?,
                        isCheck: Boolean,
                        data: MutableList<TopicEntity>?
                    ) {
                    }

                    override fun closeCallBack() {
                        FireBaseReportHelper.logHashtagExpand("close",source)
                    }

                    override fun expansionCallBack() {
                        FireBaseReportHelper.logHashtagExpand("expand",source)
                    }

                    override fun onItemClick(
                        position: Int,
                        isCheck: Boolean,
                        data: MutableList<TopicEntity>?
                    ) {
                        // Clicks do nothing without a response. A position outside data, or a
                        // topic with no name, skips navigation, but the click is still logged.
                        item.discoverResponse?.let { response ->
                            val topicEntity = data?.getOrNull(position)
                            topicEntity?.desc?.takeIf { it.isNotEmpty() }?.let {
                                // A detached fragment has no context, so navigation is skipped
                                // silently while the click is still logged.
                                fragment.context?.let { context ->
                                    DiscoverServiceHelper.startNewTopic(
                                        context, 0,
                                        it, response.contentPoolCode ?: "", topicEntity?.hashtagCode)
                                }

                            }

                            // The logged label joins desc and icon as strings, so a missing topic
                            // is logged as "nullnull".
                            FireBaseReportHelper.logHashtagClick("${topicEntity?.desc}${topicEntity?.icon}",position, source)
                        }
                    }

                })

            // The callback captures the cache entry looked up while this item was built, and
            // `this` here is the provider itself.
            feedItemEntity.onClickCallBack = {
                open(feedItemEntity,this,mallContents, entity)
            }
            media.add(feedItemEntity)
        }

        feedEntity.feedItemList = media

        return feedEntity
    }

    private fun subscribeBottomBarEvents() {
        // In RxJava an error ends the subscription, so after one printed failure no further bottom
        // bar events arrive.
        compositeDisposable.add(RxBus.get().receiveEvent<BottomEntity>("rx_event_update_user_action_status_changed", BottomEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The cache must be written before refreshBottomBar runs, because
                // updateItemBottomBar reads the cache before the event values.
                preloadDiscoverData(it.contentCode, it.isLiked, it.isCollected)
                refreshBottomBar(it)
            }.subscribe({
            }, {
                it.printStackTrace()
            }
            ))
    }

    /**
     * Only the first feed item is compared; an event for any other content code returns at once.
     * On a match, row 0's model is updated, and the FeedItemView at adapter position 0 is searched
     * for its BOTTOM_BAR_MODULE entry, whose BottomBarView is then refreshed. If that row or entry
     * is not laid out, the holder is null and only the model changes.
     */
    private fun refreshBottomBar(bottomEntity: BottomEntity) {
        val firstBottomBar = feedEntity?.feedItemList?.firstOrNull()?.bottomBarEntity
        val pos = if (firstBottomBar?.contentCode == bottomEntity.contentCode) 0 else -1
        if (pos < 0) return
        this.updateItemBottomBar(pos, bottomEntity)
        val holder = feedView?.recyclerView?.findViewHolderForAdapterPosition(pos)
        val feedItemViewTmp = holder?.itemView as? FeedItemView

        val position = feedItemViewTmp?.feedItemAdapter?.data?.indexOfFirst {
            it.moduleId == FeedItemModuleType.BOTTOM_BAR_MODULE.ordinal
        }
        val v = position?.let { feedItemViewTmp?.recyclerView?.findViewHolderForAdapterPosition(it)?.itemView }
        v?.let {
            (v as BottomBarView).refresh()
        }
    }

    private fun preloadDiscoverData(contentCode: String?, isLiked: Boolean, isCollected: Boolean) {
        var isThumbsUp = isLiked
        var isCollect = isCollected
        // A null contentCode is sent as an empty string. The reload runs only when
        // updateBehaviorState returns true and the last bound response has a pool code, and it
        // reuses that response.
        DiscoverDataPreLoadHelper.updateBehaviorState(contentCode ?: "", isThumbsUp, isCollect).takeIf{ it }?.let {
            val code = discoverResponse?.contentPoolCode
            code?.let {
                DiscoverDataPreLoadHelper.collectPreload(it, viewModel, compositeDisposable,discoverResponse!!)
            }
        }
    }

    /**
     * Unlike the bottom bar path, this path also redraws row 0 and then asks the owning fragment
     * to update its layout.
     */
    private fun subscribeVideoEvents() {
        val disposable: Disposable = RxBus.get().receiveEvent<VideoEntity>("rx_event_update_user_action_status", VideoEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                preloadDiscoverData(it.contentCode, it.liked, it.collected)
                updateVideo(it)
                postFeedRefresh()
            }.subscribe({
            }, {
                it.printStackTrace()
            }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Uses the same first-item match as refreshBottomBar, but copies the event's values directly
     * without consulting the cache. It also copies the playback position into the video content.
     */
    private fun updateVideo(video: VideoEntity) {
        val firstBottomBar = feedEntity?.feedItemList?.firstOrNull()?.bottomBarEntity
        val pos = if (firstBottomBar?.contentCode == video.contentCode) 0 else -1
        if (pos < 0) return
        val viewModel = feedEntity?.feedItemList?.get(pos)
        viewModel?.bottomBarEntity?.collectNum = video.collectNum
        viewModel?.bottomBarEntity?.likeNum = video.likeNum
        viewModel?.bottomBarEntity?.isUserCollect = video.collected
        viewModel?.bottomBarEntity?.isUserLike = video.liked
        viewModel?.videoContentEntity?.curPosition = video.curPosition

        feedView?.refreshItem(pos)
    }

    private fun postFeedRefresh() {
        // Posting defers the fragment update until the current main-thread work, including
        // refreshItem, has finished. Fragments of any other type get no update.
        feedView?.recyclerView?.post(Runnable {
            if(fragment is NewDiscoverFragment){
                (fragment as NewDiscoverFragment).updateModuleLayout()
            }
            if(fragment is NewTopicsFragment){
                (fragment as NewTopicsFragment).updateModuleVisibility()
            }
        })
    }
    /**
     * Cached values win over the event's own values. Because preloadDiscoverData has just stored
     * the event's flags, a cache hit still reflects this event for those flags. pos must be a
     * valid index, and callers only pass 0 after a match.
     */
    private fun updateItemBottomBar(pos: Int, bottomEntity: BottomEntity) {
        val viewModel = feedEntity?.feedItemList?.get(pos)
        val cachedEntity = DiscoverDataPreLoadHelper.behaviorEntities[bottomEntity.contentCode]
        viewModel?.bottomBarEntity?.collectNum = cachedEntity?.collectNum?:bottomEntity.collectNum
        viewModel?.bottomBarEntity?.likeNum = cachedEntity?.likeNum?:bottomEntity.likeNum
        viewModel?.bottomBarEntity?.isUserCollect = cachedEntity?.isCollected?:bottomEntity.isCollected
        viewModel?.bottomBarEntity?.isUserLike = cachedEntity?.isLiked?:bottomEntity.isLiked
    }

    private fun formatRelativeTime(timestamp: Long): String {
        //根据时间差 进行显示
        val timeDifference = System.currentTimeMillis() / 1000 - timestamp / 1000
        // The difference is in whole seconds. For example, 5000 s gives 5000/3600 = "1h" and
        // 200000 s gives 200000/86400 = "2d". A timestamp in the future gives a negative
        // difference, which lands in the seconds branch.
        return if (timeDifference < 60) {
            "${timeDifference}s"
        } else if (timeDifference < 60 * 60) {
            "${timeDifference / 60}m"
        } else if (timeDifference < 60 * 60 * 24) {
            "${timeDifference / (60 * 60)}h"
        } else if (timeDifference < 7 * 60 * 60 * 24L) {
            val dayNumAgo = timeDifference / (60 * 60 * 24)
            "${dayNumAgo}d"
        } else {
            // At seven days or more, the absolute date is shown instead of a relative value.
            DateToolUtil.formatDayMonthYear(timestamp)
        }

    }

    /**
     * Does nothing but log when actionUrl is null or empty. Otherwise it appends the like and
     * collect state as a userAction JSON query parameter and dispatches the link through
     * AppServiceHelper with the fragment's context.
     */
    private fun open(feedItemViewTmp: FeedItemEntity, feedProvider: FeedProvider, item: FeedListDataItemResponse,cachedEntity:BottomEntity?) {
        if (feedItemViewTmp.actionUrl != null && feedItemViewTmp.actionUrl!!.length > 0) {
            val build = Uri.parse(feedItemViewTmp.actionUrl).buildUpon()
            feedItemViewTmp.bottomBarEntity?.let {
                //限定更新内容
                val entity = BottomEntity()
                // The cache entry captured at build time wins over the bottom bar's current
                // values, and missing counts become 0.
                entity.likeNum = cachedEntity?.likeNum?:(it.likeNum?:0L)
                entity.isLiked = cachedEntity?.isLiked?:it.isUserLike
                entity.collectNum = cachedEntity?.collectNum?:(it.collectNum?:0L)
                entity.isCollected = cachedEntity?.isCollected?:it.isUserCollect
                build.appendQueryParameter("userAction", GsonUtils.toJson(entity))
            }

            val actionResponse = feedProvider.buildActionResponse(item, build.toString())
            AppServiceHelper.actionResponse(
                actionResponse,
                feedProvider.fragment.context
            )
        }
        // The click is logged whether or not a link was opened.
        FireBaseReportHelper.logFeedPostsClick(feedItemViewTmp.contentCode,feedItemViewTmp.title,feedProvider.source)
    }

    /**
     * Copies the article URL's display fields and places the built link in the third argument. The
     * type defaults to "H5_INNER" when articleURL or its type is null or blank.
     */
    private fun buildActionResponse(item: FeedListDataItemResponse, toString: String): ActionResponse {
        val articleURL = item.contentPage?.articleURL
        val actionResponse = ActionResponse(
            articleURL?.fontColor,
            if (articleURL?.type.isNullOrBlank()) "H5_INNER" else articleURL?.type,
            toString,
            articleURL?.uriDesc, articleURL?.params,
            articleURL?.img,
            articleURL?.text,
            articleURL?.summeryText,
            articleURL?.eventKey,
            articleURL?.checkLogin,
            articleURL?.backgroundColor,
            articleURL?.productCode
        )
        return actionResponse
    }

    private fun feedsModuleOrdinal() =
        DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal
}
