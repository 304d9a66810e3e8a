/*
 * Binds the bottom action bar of a feed item and handles its share, like and collect actions. On
 * each bind, convert attaches three callbacks to the item's bar entity, each closing over the
 * item, and then passes the entity to the view. Like and collect both go through sendBehavior. It
 * posts the action through the view model and logs the response on the main thread. It also
 * broadcasts the bar's current like and collect state on RxBus right away, without waiting for the
 * reply. Every action also records an analytics click event.
 */
package com.ixlalor.mall.discover.component.feed.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.BehaviorResponse
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarEntity
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView
import com.ixlalor.mall.discover.helper.FireBaseReportHelper
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.mall.webview.entity.BottomEntity
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

class BottomBarProvider(private val viewModel: NewDiscoverViewModel) :
    BaseItemProvider<FeedModuleEntity>() {

    override val itemViewType: Int = FeedItemModuleType.BOTTOM_BAR_MODULE.ordinal
    override val layoutId: Int = R.layout.feed_bottom_bar_layout



    override fun convert(helper: BaseViewHolder, item: FeedModuleEntity) {
        (helper.itemView as? BottomBarView)?.let {
            // The callbacks are replaced on every bind and are set before setData, so the view
            // receives the entity with them attached. Inside let, this refers to the provider, not
            // the view.
            item.feedItemEntity?.bottomBarEntity?.shareCallBack = { shareFeed(item, this) }
            item.feedItemEntity?.bottomBarEntity?.linkCallBack = { likeFeed(item, this) }
            item.feedItemEntity?.bottomBarEntity?.collectCallBack = { collectFeed(item, this) }
            it.setData(item.feedItemEntity?.bottomBarEntity)
        }
    }

    private fun shareFeed(item: FeedModuleEntity, provider: BottomBarProvider) {
        val url = item.feedItemEntity?.bottomBarEntity?.shareUrl
        val title = item.feedItemEntity?.bottomBarEntity?.title
        val description = item.feedItemEntity?.bottomBarEntity?.shareDescription
        // Builds the share data from the bar's share URL, title and share description, any of
        // which may be null here.
        val shareEntity = ShareEntity(url, title, "", description, "", 1, null)
        AppServiceHelper.showArticleShareDialog(provider.context, shareEntity)
        FireBaseReportHelper.logButtonClick(
            "feed_posts_share", "",
            item.feedItemEntity?.contentCode,
            item.feedItemEntity?.bottomBarEntity?.title,
            item.feedItemEntity?.bottomBarEntity?.source
        )
    }

    private fun likeFeed(item: FeedModuleEntity, provider: BottomBarProvider) {
        // The state is read when the tap is handled, and null counts as not liked. True selects
        // the DO status and the "like" label; false selects the CANCLE status and "cancel".
        val isLike = item.feedItemEntity?.bottomBarEntity?.isUserLike ?: false
        val action = if (isLike) BehaviorResponse.BehaviorStatus.BEHAVIOR_STATUS_DO.value else BehaviorResponse.BehaviorStatus.BEHAVIOR_STATUS_CANCLE.value
        // Null content or pool codes are sent as empty strings.
        provider.sendBehavior(
            item.feedItemEntity?.bottomBarEntity?.contentCode ?: "",
            item?.feedItemEntity?.bottomBarEntity?.contentPoolCode ?: "",
            BehaviorResponse.Behavior.LIKE.value,
            action,
            item.feedItemEntity?.bottomBarEntity
        )
        FireBaseReportHelper.logButtonClick(
            "feed_posts_like", if (isLike) "like" else "cancel",
            item.feedItemEntity?.contentCode, item.feedItemEntity?.bottomBarEntity?.title,
            item.feedItemEntity?.bottomBarEntity?.source
        )
    }


    private fun collectFeed(item: FeedModuleEntity, provider: BottomBarProvider) {
        // Same mapping as likeFeed: isUserCollect true gives DO and "collect", and false or null
        // gives CANCLE and "cancel".
        val isFavor = item.feedItemEntity?.bottomBarEntity?.isUserCollect ?: false
        val action =
            if (isFavor) BehaviorResponse.BehaviorStatus.BEHAVIOR_STATUS_DO.value else BehaviorResponse.BehaviorStatus.BEHAVIOR_STATUS_CANCLE.value
        provider.sendBehavior(
            item.feedItemEntity?.bottomBarEntity?.contentCode ?: "",
            item?.feedItemEntity?.bottomBarEntity?.contentPoolCode ?: "",
            BehaviorResponse.Behavior.COLLECT.value,
            action,
            item.feedItemEntity?.bottomBarEntity
        )
        FireBaseReportHelper.logButtonClick(
            "feed_posts_saved",
            if (isFavor) "collect" else "cancel",
            item.feedItemEntity?.contentCode,
            item.feedItemEntity?.bottomBarEntity?.title,
            item.feedItemEntity?.bottomBarEntity?.source
        )
    }

    private fun sendBehavior(contentCode: String, contentPoolCode: String, feedBehavior: String, behaviorValue: Int, bottomBarEntity: BottomBarEntity?) {
        // Only the response is observed on the main thread, where it is logged as JSON. Success
        // values are otherwise ignored, and errors are printed under the given tag.
        viewModel.postBehavior(feedBehavior, behaviorValue, contentCode, contentPoolCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::logResponse)
            .doFinally(this::onFinally)
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("NewDiscoverFragment requestHashTagAndFeedListData "))

        // Runs right after subscribing, so the broadcast carries the entity's local state, not the
        // server reply. Nothing is sent when the entity or its contentCode is null, and null
        // counts are sent as 0.
        bottomBarEntity?.let {
            if(bottomBarEntity.contentCode != null) {
                val bottomEntity = BottomEntity()
                bottomEntity.isLiked = bottomBarEntity.isUserLike
                bottomEntity.likeNum = bottomBarEntity.likeNum ?: 0L
                bottomEntity.isCollected = bottomBarEntity.isUserCollect
                bottomEntity.collectNum = bottomBarEntity.collectNum ?: 0L
                bottomEntity.contentCode = bottomBarEntity.contentCode ?: ""
                RxBus.get().sendEvent("rx_event_update_user_action_status_changed", bottomEntity)
            }

        }

    }

    private fun logResponse(response: BehaviorResponse) {
        val json = GsonUtils.getGson().toJson(response)
        LogUtils.d("discoverResponse", json)
    }

    private fun onFinally() {

    }


}
