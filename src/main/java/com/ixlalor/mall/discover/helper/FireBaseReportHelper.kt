/*
 * Sends discover-page analytics events through AnalyticsHelper.onEvent, each tagged with
 * current_screen "Discover" and a fixed or caller-given event name. Paired values are joined with
 * "+" in string templates, so a null part appears as the text "null". Callers choose the source
 * and button names.
 */
package com.ixlalor.mall.discover.helper

import com.heytap.store.base.core.analytics.AnalyticsHelper

object FireBaseReportHelper {

    /**
     * The title parameter joins title and desc, for example "Sale+Today". A null source is sent as
     * an empty string.
     */
    fun logFeedPostsClick(title: String?, desc: String?, source: String?) {
        AnalyticsHelper.onEvent(
            "feed_posts_click",
            mapOf(
                "current_screen" to "Discover",
                "title" to "${title}+${desc}",
                "source" to source.orEmpty()
            )
        )
    }

    /**
     * The event name and button name come from the caller, so one method covers several button
     * events with the same parameter set.
     */
    fun logButtonClick(EventName: String, ButtonName: String, title: String?, desc: String?, source: String?) {
        AnalyticsHelper.onEvent(
            EventName,
            mapOf(
                "current_screen" to "Discover",
                "title" to "${title}+${desc}",
                "button_name" to ButtonName,
                "source" to source.orEmpty()
            )
        )
    }

    fun logHashtagExpand(buttonName: String, source: String) {
        AnalyticsHelper.onEvent(
            "feed_hashtag_expand",
            mapOf(
                "current_screen" to "Discover",
                "button_name" to buttonName,
                "source" to source
            )
        )
    }

    /**
     * button_name puts the position first, so position 2 with tag "phones" becomes "2+phones".
     */
    fun logHashtagClick(tag: String?, position: Int, source: String) {
        AnalyticsHelper.onEvent(
            "feed_hashtag_click",
            mapOf(
                "current_screen" to "Discover",
                "button_name" to "${position}+${tag}",
                "source" to source
            )
        )
    }

    fun logPullRefresh() {
        AnalyticsHelper.onEvent(
            "feed_pull_refresh",
            mapOf(
                "current_screen" to "Discover"
            )
        )
    }

    /**
     * A null tag is sent as the text "null" because of toString.
     */
    fun logRecommendClick(tag: String?, source: String) {
        AnalyticsHelper.onEvent(
            "feed_recommend",
            mapOf(
                "current_screen" to "Discover",
                "button_name" to tag.toString(),
                "source" to source
            )
        )
    }

    fun logTopBannerClick(name: String?) {
        AnalyticsHelper.onEvent(
            "topbanner_click",
            mapOf(
                "current_screen" to "Discover",
                "banner_name" to name.toString()
            )
        )
    }

    /**
     * Sends the tag before the name, joined by "+".
     */
    fun logTopToolsClick(name: String?, tag: Int) {
        AnalyticsHelper.onEvent(
            "toptools_click",
            mapOf(
                "current_screen" to "Discover",
                "button_name" to "${tag}+${name}",
            )
        )
    }

    /**
     * Uses the same "tag+name" button format as the top tools event.
     */
    fun logRedeemItemsClick(name: String?, tag: Int) {
        AnalyticsHelper.onEvent(
            "redeem_items_click",
            mapOf(
                "current_screen" to "Discover",
                "button_name" to "${tag}+${name}",
            )
        )
    }

}
