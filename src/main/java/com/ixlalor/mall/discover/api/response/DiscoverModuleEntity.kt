/*
 * Wraps one module of the discover page with whichever payload it carries: a discover response, a
 * feed or a single feed item. Unset payloads stay null.
 */
package com.ixlalor.mall.discover.api.response

import com.google.gson.annotations.SerializedName
import com.ixlalor.mall.discover.component.feed.FeedEntity
import com.ixlalor.mall.discover.component.feed.FeedItemEntity

/**
 * moduleId maps from the JSON key "id" and falls back to -1 when that key is absent.
 */
data class DiscoverModuleEntity(
    @SerializedName("id") val moduleId: Int = -1,
    val discoverResponse: DiscoverResponse? = null,
    val feedEntity: FeedEntity? = null,
    val feedItemEntity: FeedItemEntity? = null,
){

    /**
     * Each module kind's string value is identical to its constant name.
     */
    enum class ModuleType(var value: String) {
        TOPIC_LIST_WITH_TITLE_MODULE("TOPIC_LIST_WITH_TITLE_MODULE"),
        TOPIC_LIST_MODULE("TOPIC_LIST_MODULE"),
        FEEDS_MODULE("FEEDS_MODULE"),
        FEEDS_ITEM_MODULE("FEEDS_ITEM_MODULE"),
        REDEEM_MERCH_MODULE("REDEEM_MERCH_MODULE"),
        RED_COINS_MODULE("RED_COINS_MODULE")
    }
}
