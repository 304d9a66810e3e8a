/*
 * Turns a DiscoverResponse into view entities for shared store components: the red-coin banner,
 * the redeem-merch list, the hashtag topic list, and the feed title bar with its sort menu. Each
 * builder copies fields from feedConfig or feedList. It then attaches click lambdas or listener
 * objects that capture pieces of the response, the context and the source values passed in. Those
 * listeners run actions through AppServiceHelper and log through FireBaseReportHelper. Hashtag and
 * sort choices are posted as RxBus events, so a receiver learns of a selection only from those
 * events. buildTopicListWithTitleEntity joins the topic list and title bar builders.
 */
package com.ixlalor.mall.discover.helper

import android.content.Context
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.ixlalor.mall.discover.api.response.BaseItemResponse
import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.api.response.RedCoinPartResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity
import com.ixlalor.store.base.component.feedtitlebar.PupWindowItemAction
import com.ixlalor.store.base.component.rcc.BaseEntity
import com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity
import com.ixlalor.store.base.component.redeemmerch.RedeemMerchViewEntity
import com.ixlalor.store.base.component.topiclist.RxBusSortModeEntity
import com.ixlalor.store.base.component.topiclist.RxBusTopicEntity
import com.ixlalor.store.base.component.topiclist.TopicEntity
import com.ixlalor.store.base.component.topiclist.TopicListEntity
import com.ixlalor.store.base.component.topiclist.TopicListItemAction
import com.ixlalor.store.base.component.topiclist.TopicListWithTitleEntity
import unnamed.AccessibilityUtils

/**
 * Discover数据转换辅助类
 */
object DataConvertHelper {

    /**
     * DiscoverResponse -> FeedTitleBarViewEntity
     */
    private fun convertFeedTitleEntity(
        discoverResponse: DiscoverResponse,
        sort: String,
        topicViewSource: Int
    ): FeedTitleBarViewEntity {
        val localData = discoverResponse.feedConfig?.feedsPart
        // The listener below captures this list, so a clicked menu position is mapped back to a
        // sort value against the same items that were shown.
        val windowEntityList = DiscoverTopicDataHelper.buildSortItems(localData?.sorter, sort)
        val feedTitleEntity = FeedTitleBarViewEntity()
        feedTitleEntity.mainTitle = AppServiceHelper.getLocalString()?.feedsTitle
        //设置默认排行榜条目
        feedTitleEntity.sortMode = DiscoverTopicDataHelper.getSortTitle(sort)
        feedTitleEntity.feedWindowEntity = windowEntityList
        feedTitleEntity.pupWindowItemAction = object : PupWindowItemAction {
            override fun pupWindowItemClick(position: Int, value: String) {
                // The chosen sort value is posted together with topicViewSource, so the event
                // carries both the value and the view it came from.
                RxBus.get().sendEvent(
                    "rx_event_discover_pup_item_select",
                    RxBusSortModeEntity(
                        DiscoverTopicDataHelper.getSortValue(position, windowEntityList),
                        topicViewSource
                    )
                )
                // getOrNull means a position outside the list logs null content instead of
                // throwing.
                FireBaseReportHelper.logRecommendClick(windowEntityList.getOrNull(position)?.content, "Feed")
            }
        }
        return feedTitleEntity
    }

    /**
     * Runs the item's own action, but logs the part-level redCoinPartAction uri together with the
     * item's index.
     */
    private fun reportRedCoinItemClick(itemResponse: BaseItemResponse, context: Context, redCoinPartData: RedCoinPartResponse?, index: Int) {
        AppServiceHelper.actionResponse(itemResponse.action, context)
        FireBaseReportHelper.logTopToolsClick(redCoinPartData?.redCoinPartAction?.uri, index)
    }

    /**
     * The button uses the part-level action for both navigation and logging.
     */
    private fun reportRedCoinsButtonClick(redCoinPartData: RedCoinPartResponse?, context: Context) {
        AppServiceHelper.actionResponse(redCoinPartData?.redCoinPartAction, context)
        FireBaseReportHelper.logTopBannerClick(redCoinPartData?.redCoinPartAction?.uri)
    }

    private fun reportRedeemMerchItemClick(itemResponse: BaseItemResponse, context: Context, index: Int) {
        AppServiceHelper.actionResponse(itemResponse.action, context)
        FireBaseReportHelper.logRedeemItemsClick(itemResponse.title, index)
    }

    /**
     * DiscoverResponse -> RedCoinsViewEntity
     */
    fun buildRedCoinsEntity(discoverResponse: DiscoverResponse,
                            context: Context): RedCoinsViewEntity {
        val redCoinPartData = discoverResponse?.feedConfig?.redCoinPart
        val redCoinsEntity = RedCoinsViewEntity()

        val itemList = arrayListOf<BaseEntity>()
        // Each image becomes one item whose click lambda captures that image's response and index;
        // for example, the third image reports index 2.
        redCoinPartData?.redCoinImages?.forEachIndexed { index, it ->
            itemList.add(BaseEntity(it.title, it.subTitle, it.image) {
                reportRedCoinItemClick(it, context, redCoinPartData, index)
            })
        }

        redCoinsEntity.items = itemList
        // A pad reads padMedia.mediaUrl and other devices read backgroundUrl. Neither falls back
        // to the other, so a pad without padMedia gets null.
        redCoinsEntity.backGroundUrl =
            if (SplitUtils.isPad()) redCoinPartData?.padMedia?.mediaUrl else redCoinPartData?.backgroundUrl
        redCoinsEntity.title = redCoinPartData?.title
        redCoinsEntity.subTitle = redCoinPartData?.subTitle
        redCoinsEntity.buttonIcon = redCoinPartData?.buttonIcon
        redCoinsEntity.contentDescription =
            AccessibilityUtils.resolvePage(redCoinPartData?.redCoinPartAction?.uriDesc)

        // The whole-banner click is kept separate from the per-item clicks built above.
        redCoinsEntity.clickCallback = {
            reportRedCoinsButtonClick(redCoinPartData, context)
        }
        return redCoinsEntity
    }

    /**
     * DiscoverResponse -> RedeemMerchViewEntity
     */
    fun buildRedeemMerchEntity(discoverResponse: DiscoverResponse,
                               context: Context): RedeemMerchViewEntity {
        // If benefitsPart is missing, mainTitle stays null and items is an empty list.
        val redeemMerchPartData = discoverResponse?.feedConfig?.benefitsPart
        val redeemMerchViewEntity = RedeemMerchViewEntity()

        val itemList = arrayListOf<BaseEntity>()

        redeemMerchViewEntity.mainTitle = redeemMerchPartData?.title
        redeemMerchPartData?.benefitsList?.forEachIndexed { index, response ->
            val entity = BaseEntity(response.title, response.subTitle, response.image) {
                // Logs the item's title and its position in benefitsList.
                reportRedeemMerchItemClick(response, context, index)
            }

            itemList.add(entity)
        }

        redeemMerchViewEntity.items = itemList
        return redeemMerchViewEntity
    }

    /**
     * DiscoverResponse -> TopicListEntity
     */
    fun convertTopicListEntity(
        discoverResponse: DiscoverResponse,
        pageSource: Int,
        fireBaseSource: String,
        useHashtagMap: Boolean = false
    ): TopicListEntity {
        // There are two sources: the ordered code list from the config, and the hashtag map keyed
        // by code from feedList.
        val hashtagsLocal = discoverResponse?.feedConfig?.feedsPart?.hashtagCodes
        val hashtagsMap = discoverResponse?.feedList?.hashtags

        val topicEntityList = arrayListOf<TopicEntity>()

        // When true, one entry is built per map entry, in map order, and the config codes are
        // ignored. When false, one entry is built per code, in hashtagCodes order, with each code
        // looked up in the map.
        if (useHashtagMap) {
            hashtagsMap?.forEach { (_, hashtag) ->
                val topicEntity = TopicEntity()
                // Name and icon are joined with no separator, and a null part becomes empty; for
                // example, name "Travel" with a null icon gives "Travel".
                topicEntity.desc = "${hashtag.hashtagName.orEmpty()}${hashtag.hashtagIcon.orEmpty()}"
                topicEntity.labelList = hashtag.attributeList
                topicEntity.hashtagCode = hashtag.hashtagCode ?: ""
                topicEntityList.add(topicEntity)
            }
        } else {
            hashtagsLocal?.forEach {
                val topicEntity = TopicEntity()
                // A code absent from the map still adds an entry, with an empty desc and an
                // empty hashtagCode.
                val hashtag = hashtagsMap?.get(it)
                topicEntity.desc = "${hashtag?.hashtagName.orEmpty()}${hashtag?.hashtagIcon.orEmpty()}"
                topicEntity.labelList = hashtag?.attributeList
                topicEntity.hashtagCode = hashtag?.hashtagCode ?: ""
                topicEntityList.add(topicEntity)
            }
        }

        return TopicListEntity(
            topicList = topicEntityList,
            topicListItemAction = object : TopicListItemAction {
                override fun onItemSelect(
                    position: Int,
                    selectList: MutableList<Int>?,
                    isCheck: Boolean,
                    data: MutableList<TopicEntity>?
                ) {
                    // selectList holds indices into data. Out-of-range indices are skipped, so
                    // codeList can be shorter than selectList. The event carries both lists along
                    // with pageSource.
                    val codeList = arrayListOf<TopicEntity>()

                    selectList?.forEach {
                        data?.getOrNull(it)?.let { topic -> codeList.add(topic) }
                    }
                    RxBus.get().sendEvent(
                        "rx_event_discover_topic_list_item_select",
                        RxBusTopicEntity(codeList, selectList, pageSource)
                    )
                }

                // This only logs the click; selection changes are posted by onItemSelect.
                override fun onItemClick(position: Int, isCheck: Boolean, data: MutableList<TopicEntity>?) {
                    val topic = data?.getOrNull(position)
                    FireBaseReportHelper.logHashtagClick(
                        "${topic?.desc}${topic?.icon}",
                        position,
                        fireBaseSource
                    )
                }

                // Expanding and closing share one logger, told apart by a fixed state string.
                override fun expansionCallBack() {
                    FireBaseReportHelper.logHashtagExpand("expand", fireBaseSource)
                }

                override fun closeCallBack() {
                    FireBaseReportHelper.logHashtagExpand("close", fireBaseSource)
                }
            }
        )
    }

    /**
     * DiscoverResponse -> TopicListWithTitleEntity
     */
    fun buildTopicListWithTitleEntity(
        discoverResponse: DiscoverResponse,
        sort: String,
        topicViewSource: Int,
        pageSource: Int
    ): TopicListWithTitleEntity {
        // The topic list is always built from hashtagCodes, because useHashtagMap is left false,
        // and is labelled with the "Feed" source. The title bar is built with the given sort.
        val topicListWithTitleEntity = TopicListWithTitleEntity()
        topicListWithTitleEntity.setTopicListEntity(
            convertTopicListEntity(discoverResponse, pageSource, "Feed"))
        topicListWithTitleEntity.setFeedTitleBarViewEntity(
            convertFeedTitleEntity(discoverResponse, sort, topicViewSource))
        return topicListWithTitleEntity
    }
}
