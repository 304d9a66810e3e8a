/*
 * Contract for the search module's service, looked up through the router by SearchServiceHelper,
 * covering opening search and reading, updating and clearing search history.
 */
package com.ixlalor.search.service

import android.content.Context

import com.heytap.store.platform.htrouter.facade.template.IProvider

interface ISearchService : IProvider {

    fun start(context: Context)

    fun clearSearchHistory()

    /**
     * The whole history comes back as one String.
     */
    fun getSearchHistory() : String

    fun updateSearchHistory(searchWord : String)
}
