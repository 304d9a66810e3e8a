/*
 * Lists the kinds of discover module. Each constant's value is a string equal to its own name, so
 * it can be compared with module type strings received from the server.
 */
package com.ixlalor.mall.discover.api.response

enum class ModuleType(var value: String) {
    SINGLE_IMAGE_MODULE("SINGLE_IMAGE_MODULE"),
    TOPIC_MODULE("TOPIC_MODULE"),
    FEEDS_MODULE("FEEDS_MODULE"),
    TOPIC_LIST_MODULE("TOPIC_LIST_MODULE"),
    FEED_TITLE_BAR_MODULE("FEED_TITLE_BAR_MODULE"),
    SECONDARY_PAGE_TITLE_BAR_MODULE("SECONDARY_PAGE_TITLE_BAR_MODULE"),
    TOPIC_LIST_WITH_TITLE_MODULE("TOPIC_LIST_WITH_TITLE_MODULE"),
    REDEEM_MERCH_MODULE("REDEEM_MERCH_MODULE"),
    RED_COINS_MODULE("RED_COINS_MODULE")


}
