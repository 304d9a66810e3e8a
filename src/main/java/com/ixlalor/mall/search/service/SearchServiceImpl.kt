package com.ixlalor.mall.search.service

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.ixlalor.mall.category.api.CategoryService
import com.ixlalor.search.service.ISearchService
import com.ixlalor.servicehelper.WebServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The search the router hands out for ISearchService. The search page is the store's web search
 * page, whose address the server gives with its popular words (SearchResultVO.appUrl); the history
 * is the words the page saved, newest first, kept on the device as a JSON array.
 */
@Route(path = "/search/searchService")
class SearchServiceImpl : ISearchService {

    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context?.applicationContext ?: context
    }

    override fun start(context: Context) {
        RetrofitManager.createService(CategoryService::class.java).getSearchPopular()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val url = response.data?.appUrl
                if (!url.isNullOrBlank()) {
                    WebServiceHelper.startWeb(context, url)
                }
            }, { e -> Log.w(TAG, "search page: ${e.message}") })
    }

    override fun clearSearchHistory() {
        prefs()?.edit()?.remove(KEY_HISTORY)?.apply()
    }

    override fun getSearchHistory(): String = prefs()?.getString(KEY_HISTORY, null) ?: "[]"

    override fun updateSearchHistory(searchWord: String) {
        if (searchWord.isBlank()) return
        val words: MutableList<String> =
            Gson().fromJson(getSearchHistory(), object : TypeToken<MutableList<String>>() {}.type)
        words.remove(searchWord)
        words.add(0, searchWord)
        prefs()?.edit()?.putString(KEY_HISTORY, Gson().toJson(words))?.apply()
    }

    private fun prefs() = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private companion object {
        const val TAG = "SearchService"
        const val PREFS = "store_search"
        const val KEY_HISTORY = "search_history"
    }
}
