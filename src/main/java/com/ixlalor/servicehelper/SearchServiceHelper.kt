/*
 * Gives static access to the search service, resolved once through HTAliasRouter when the
 * companion loads. Each method forwards to it and does nothing when no service was found, so
 * search and history calls are safe to make even when the module is absent.
 */
package com.ixlalor.servicehelper

import android.content.Context

import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.ixlalor.search.service.ISearchService

class SearchServiceHelper {

    companion object {
        private val service: ISearchService? =
            HTAliasRouter.getInstance().getService(ISearchService::class.java)

        fun startSearch(context: Context) {
            getService()?.start(context)
        }

        /**
         * 清除搜索历史记录
         */
        fun clearSearchHistory(){
            getService()?.clearSearchHistory()
        }

        /**
         * 获取搜索历史记录
         */
        fun getSearchHistory() : String{
            // Falls back to an empty string when no search service was resolved, so callers never
            // receive null.
            return getService()?.getSearchHistory() ?: ""
        }

        /**
         * 更新搜索历史
         * @param searchWord : 搜索词
         */
        fun updateSearchHistory(searchWord : String){
            getService()?.updateSearchHistory(searchWord)
        }



        /**
         * 获取服务对象
         */
        fun getService(): ISearchService? {
            return service
        }
    }
}
