/*
 * Contract for serving WebView requests offline: init takes a context and config, then
 * getOfflineResponse returns a response or null.
 */
package com.braratra.offlinepkg.api

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.braratra.offlinepkg.OfflinePkgManager

interface IOfflinePkgManager {
    fun getOfflineResponse(request: WebResourceRequest): WebResourceResponse?

    fun init(context: Context, config: OfflinePkgManager.Config)

    fun reqOfflinePkgInfo()
}
