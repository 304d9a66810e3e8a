/*
 * Persists Discover data through EasyDataStore under fixed keys. The full DiscoverResponse is
 * sanitized and then saved through doAsync. The feeds, topics and reviews lists are written and
 * read directly by the calling code. A failed save, or a JSON syntax error on load, removes the
 * DiscoverResponse entry, so the next load returns null.
 */
package com.ixlalor.mall.discover.helper

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.doAsync
import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.api.response.ModuleResponse
import com.ixlalor.mall.discover.api.response.ReviewResponse
import com.ixlalor.mall.discover.api.response.TopicContentResponse
import com.ixlalor.store.datastore.EasyDataStore

/**
 * Discover数据缓存辅助类
 */
object DataCacheHelper {

    /**
     * 异步存储数据
     */
    private fun saveResponseAsync(response: DiscoverResponse, asyncContext: AsyncContext) {
        try {
            val sanitizedResponse = response.sanitize()
            // A sanitized response with no data removes the previous entry instead of keeping it.
            if (sanitizedResponse.hasData()) {
                EasyDataStore.putObject("new_discover_module_data", sanitizedResponse)
            } else {
                clearCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The entry is removed on any exception, so a partly written object is not read back
            // later.
            clearCache()
        }
    }

    fun clearCache() {
        try {
            EasyDataStore.removeObject("new_discover_module_data")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载缓存中的数据
     */
    fun loadCachedResponse(): DiscoverResponse? {
        return try {
            EasyDataStore.getObject("new_discover_module_data", DiscoverResponse::class.java)
        } catch (e: JsonSyntaxException) {
            clearCache()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 异步缓存数据
     */
    fun cacheResponse(response: DiscoverResponse?) {
        // A null response is ignored, which leaves any cached response in place.
        response?.also {
            doAsync { saveResponseAsync(it, this) }
        }
    }

    /** The older discover page's last module page (DiscoverFragment), shown first on its next start. */
    fun cacheFeeds(feeds: List<ModuleResponse>) = EasyDataStore.putObject("discover_feeds_data", feeds)

    /**
     * The TypeToken keeps the generic element type, so the stored JSON reads back as
     * ModuleResponse items. The same applies to the topics and reviews readers below.
     */
    fun getCacheFeeds(): List<ModuleResponse>? =
        EasyDataStore.getList("discover_feeds_data", object : TypeToken<List<ModuleResponse>>() {}.type)

    /** The older discover page's topic strip. */
    fun cacheTopics(topics: List<TopicContentResponse>) = EasyDataStore.putObject("discover_topics_data", topics)

    fun getCacheTopics(): List<TopicContentResponse>? =
        EasyDataStore.getList("discover_topics_data", object : TypeToken<List<TopicContentResponse>>() {}.type)

    /** The last page of reviews (ReviewFragment). */
    fun saveReviews(reviews: List<ReviewResponse>) = EasyDataStore.putObject("discover_reviews_data", reviews)

    fun getReviews(): List<ReviewResponse>? =
        EasyDataStore.getList("discover_reviews_data", object : TypeToken<List<ReviewResponse>>() {}.type)

}
