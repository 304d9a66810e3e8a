/*
 * Declares resource lookups that yield a WebResourceResponse or null, an update from a PackageInfo
 * that returns a Boolean, a page list set by setPages and checked by isPagesInLists, an
 * isGreyModel test by url, and preloadingResource.
 */
package com.heytap.store.web.iInterface

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PageConfig

/** Serves page resources from the installed offline packages. */
interface ResourceManager {
    fun getResource(webResourceRequest: WebResourceRequest): WebResourceResponse?

    fun getImageResource(webResourceRequest: WebResourceRequest): WebResourceResponse?

    fun updateResource(packageInfo: PackageInfo?): Boolean

    fun isPagesInLists(uri: Uri?): Boolean

    fun setPages(pages: List<PageConfig>?)

    fun isGreyModel(url: String): Boolean

    fun preloadingResource(context: Context, isLoading: Boolean, url: String)
}
