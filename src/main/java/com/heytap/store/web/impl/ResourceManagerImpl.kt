/*
 * Serves WebView requests from offline package files on disk, with an in-memory byte cache in
 * front of them and a separate path for images found in Glide's disk cache. updateResource scans a
 * package's work directory and files each top-level file by name, under the host of the package
 * domain and then the package path. getResource maps a request's host, first path segment and last
 * path segment back to that entry. Serving a file from disk posts an event, and the activity-bound
 * observer then reads that file into the LRU cache on the IO dispatcher, so later requests for the
 * same local path are answered from memory. setPages filters page configs by country, excluded
 * versions and gray bucket, and isPagesInLists and isGreyModel match URLs against the regexes it
 * keeps.
 */
package com.heytap.store.web.impl

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.collection.LruCache
import androidx.lifecycle.Observer
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.CacheResource
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PageConfig
import com.heytap.store.web.entity.ResourceInfo
import com.heytap.store.web.iInterface.ResourceManager
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.GrayHashUtils
import com.heytap.store.web.utils.HttpUtil
import com.heytap.store.web.utils.ImageUtils
import com.heytap.store.web.utils.MimeTypeMapUtils
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.heytap.store.web.utils.RegularUtils
import com.heytap.store.web.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * The observer registered in init ties each instance to the activity's lifecycle. hostResources,
 * pages and greyPages are plain mutable collections with no locking.
 */
class ResourceManagerImpl(
    private val activity: ComponentActivity,
    private val config: OfflinePkgConfig?
) : ResourceManager {

    // host -> { path -> { filename -> ResourceInfo } }
    private val hostResources: MutableMap<String, MutableMap<String, MutableMap<String, ResourceInfo>>> = mutableMapOf()
    /**
     * Holds the configs that passed the filter in the last setPages call, and isPagesInLists reads
     * only this set.
     */
    private val pages: MutableSet<PageConfig> = mutableSetOf()
    //灰度范围
    private val greyPages = mutableSetOf<String>()
    private var cacheStartTime: Long = 0
    private var fileStartTime: Long = 0
    // 内存缓存相关变量
    private val maxMemoryKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    /**
     * Capacity is one eighth of the max heap, counted in KB. For example, a 256 MB heap gives
     * 262144 KB, so the cache holds 32768 KB.
     */
    private val cacheSize = maxMemoryKb / 8
    private val memoryCache = object : LruCache<String, ByteArray>(cacheSize) {
        // sizeOf also reports KB so its units match the capacity. Files under 1024 bytes count as
        // 0 by integer division and do not use up the limit.
        override fun sizeOf(key: String, value: ByteArray): Int = value.size / 1024
    }

    /**
     * Carries the local path of each file just served from disk to the observer below.
     */
    private val resourceEvent = SingleLiveEvent<CacheResource?>()

    init {
        resourceEvent.observe(activity, Observer {
            if (it == null) return@Observer

            // Reading happens off the main thread. The key is the local path, which is also the
            // key getResource passes to getCachedResource. If the stream or the bytes come back
            // null, nothing is cached.
            CoroutineScope(Dispatchers.IO).launch {
                val localPath = it.localPath
                val stream = localPath?.let { path -> FileUtils.openInputStream(path) } ?: return@launch
                val byteArray = FileUtils.readStreamToBytes(stream) ?: return@launch
                memoryCache.put(localPath, byteArray)
            }
        })
    }

    /**
     * Handles only image URIs. It streams Glide's cached file when one exists. Otherwise it starts
     * a Glide preload and returns null, so the WebView fetches the image itself this time and a
     * later request can hit the cache. It also returns null when the mime type is unknown or an
     * exception is thrown.
     */
    override fun getImageResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        if (!ImageUtils.isImageUri(webResourceRequest.url)) {
            return null
        }

        try {
            val cachedFile = ImageUtils.getGlideCachedFile(activity, webResourceRequest.url.toString())
            return if (cachedFile?.exists() == true) {

                val typeFromUrl = MimeTypeMapUtils.getMimeTypeFromUrl(webResourceRequest.url.toString())
                if (typeFromUrl.isNullOrEmpty()) return null

                val log = "匹配资源 ${webResourceRequest.url}  typeFromUrl = $typeFromUrl"
                OfflinePkgLogUtils.log("getImageResource", log)
                // The FileInputStream is handed to the response and is not closed here.
                buildResponse(webResourceRequest.requestHeaders, typeFromUrl, FileInputStream(cachedFile))

            } else {
                val log = "无匹配资源 ${webResourceRequest.url}"
                OfflinePkgLogUtils.log("getImageResource",log)
                ImageUtils.preloadImageWithGlide(activity, webResourceRequest.url.toString())
                null
            }
        } catch (e: Exception) {
        }

        return null
    }

    // 更新资源
    override fun updateResource(packageInfo: PackageInfo?): Boolean {
        // Returns true only when the work directory exists and has entries. Any exception gives
        // false.
        try {

            val resourceDirPath = FileUtils.getWorkDirPath(activity, packageInfo)
            val resourceDir = File(resourceDirPath)
            if (!resourceDir.exists()) {
                return false
            }

            //扫描
            val resourceMapCurrent = mutableMapOf<String, ResourceInfo>()
            val fileChildren = resourceDir.listFiles()
            // scanned reports whether the directory had entries, even if every entry was a
            // subdirectory that collectFileResource skipped.
            val scanned = if (!fileChildren.isNullOrEmpty()) {
                fileChildren.forEach { fileChild ->
                    collectFileResource(fileChild, packageInfo, resourceMapCurrent)
                }
                true
            } else {
                false
            }

            val resourceMap = mutableMapOf<String, MutableMap<String, ResourceInfo>>()
            // With a null package path the map stays empty, so no file of this package becomes
            // reachable.
            packageInfo?.path?.let { resourceMap[it] = resourceMapCurrent }
            val hostKey = HttpUtil.getHost(packageInfo?.domain)
            // With no host, files are scanned but never registered, yet the result can still be
            // true.
            if (hostKey.isEmpty()) return scanned

            //匹配host
            val hostResource = hostResources[hostKey]
            if (hostResource.isNullOrEmpty()) {
                hostResources[hostKey] = resourceMap
            } else {
                // putAll replaces the whole filename map of a path that is already present rather
                // than merging it. For example, if host a.com has "/x" and "/y", updating "/x"
                // swaps its files and keeps "/y".
                hostResources[hostKey]?.putAll(resourceMap)
            }

            return scanned
        } catch (e: Exception) {
            return false
        }
    }

    override fun getResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        val uriPath = webResourceRequest.url?.path
        val host = webResourceRequest.url?.host
        if (hostResources.isEmpty() || host.isNullOrEmpty()) {
            val log = "无host匹配资源 $host   uri = ${webResourceRequest.url}"
            OfflinePkgLogUtils.log("getResource",log)
            return null
        }

        val resources = hostResources[host]
        if (resources.isNullOrEmpty()) {
            val log = "无host匹配资源3 $host   uri = ${webResourceRequest.url}"
            OfflinePkgLogUtils.log("getResource",log)
            return null
        }

        // 以路径首段匹配包路径
        val isStartsWithSlash = uriPath?.startsWith("/") == true
        val segments = uriPath?.split("/")
        if (segments.isNullOrEmpty()) return null

        // A path without a leading slash, or with only "/", yields no head and so no match.
        val originUrlHead = if (isStartsWithSlash && segments.size > 1) "/${segments[1]}" else null
        val resourcesMap = originUrlHead?.let { resources[it] }
        if (resourcesMap.isNullOrEmpty()) {
            val log = "无匹配资源 $host   uri = ${webResourceRequest.url}"
            OfflinePkgLogUtils.log("getResource",log)
            return null
        }

        val lastPath = segments.last()
        // A trailing slash leaves an empty last segment, so directory-style URLs are never served.
        if (lastPath.isEmpty()) {
            val log = "无匹配资源 $host   lastPath is null or empty"
            OfflinePkgLogUtils.log("getResource",log)
            return null
        }

        val resourceInfo = resourcesMap[lastPath]
        if(resourceInfo == null) {
            val log = "无匹配资源 $host   lastPath = $lastPath"
            OfflinePkgLogUtils.log("getResource",log)
            return null
        }

        val localPath = resourceInfo.localPath
        if (localPath.isNullOrEmpty()) {
            OfflinePkgLogUtils.log("本地无文件路径 ==== 无匹配")
            return null
        }


        // The mime type comes from the request URL, not the local file.
        val typeFromUrl = MimeTypeMapUtils.getMimeTypeFromUrl(webResourceRequest.url.toString())
        if (typeFromUrl.isNullOrEmpty()) {
            OfflinePkgLogUtils.log("type类型为空")
            return null
        }

        // Checks memory first, keyed by local path. On a miss it reads from disk, which also
        // schedules caching.
        return getCachedResource(webResourceRequest.requestHeaders, resourceInfo.localPath, typeFromUrl)
            ?: getLocalResource(webResourceRequest.requestHeaders, resourceInfo, lastPath, typeFromUrl)
    }

    /**
     * Works on a copy of the request headers, which are echoed back as response headers with CORS
     * entries added or overwritten.
     */
    private fun withCorsHeaders(header: Map<String,String>): MutableMap<String, String>{
        return header.toMutableMap().apply {
            this["Access-Control-Allow-Origin"] = "*"
            this["Access-Control-Allow-Headers"] = "Content-Type"
        }
    }

    private fun collectFileResource(
        file: File,
        packageInfo: PackageInfo?,
        resourceMapCurrent: MutableMap<String, ResourceInfo>
    ) {
        if(!file.isFile) return
        // The file name is the lookup key compared against the last URL segment in getResource.
        // Because names in one directory are unique, no entry overwrites another here.
        val md5FromFilePath = file.name
        val offlineUrl = ResourceInfo(
            packageInfo?.pkgId,
            "",
            packageInfo?.path,
            file.path,
            "",
            ""
        )
        resourceMapCurrent[md5FromFilePath] = offlineUrl
    }

    private fun getLocalResource(
        header: Map<String, String>,
        resourceInfo: ResourceInfo,
        lastPath: String?,
        typeFromUrl: String?
    ): WebResourceResponse? {
        fileStartTime = System.currentTimeMillis()
        val localPath = resourceInfo.localPath ?: return null
        val file = FileUtils.openInputStream(localPath) ?: let {
            OfflinePkgLogUtils.log("getResource","读取本地文件失败 ==== 无匹配")
            return null
        }

        // Posted only after the stream opened, so only readable files reach the cache loader.
        resourceEvent.postValue(CacheResource(localPath = localPath, lastPath = lastPath))
        OfflinePkgLogUtils.log("getResource","getResource ==== 返回离线包资源  $lastPath  typeFromUrl=$typeFromUrl  加载时长 =${System.currentTimeMillis() - fileStartTime}")

        return buildResponse(header, typeFromUrl, file)
    }

    private fun getCachedResource(
        header: Map<String, String>,
        lastPath: String?,
        typeFromUrl: String?
    ): WebResourceResponse? {

        // Callers pass the resource's local path here, which matches the observer's cache key.
        if (lastPath == null) return null

        val byteArray = memoryCache[lastPath] ?: return null
        cacheStartTime = System.currentTimeMillis()
        val inputStream = ByteArrayInputStream(byteArray)
        OfflinePkgLogUtils.log("getResource",
            "读取缓存文件 $lastPath   加载时长 = ${System.currentTimeMillis() - cacheStartTime}  typeFromUrl=$typeFromUrl"
        )
        return buildResponse(header, typeFromUrl, inputStream)
    }

    /**
     * Returns true when any kept regex matches the URI string. An empty page set or a thrown
     * exception gives false.
     */
    override fun isPagesInLists(uri: Uri?): Boolean {
        try {
            val intercept = pages.takeIf { it.isNotEmpty() }?.filter { it: PageConfig ->
                RegularUtils.matchesRegex(it.regex, uri.toString())
            } ?: return false
            return intercept.isNotEmpty()
        } catch (e: Exception) {
            return false
        }
    }

    override fun setPages(pages: List<PageConfig>?) {
        greyPages.clear()
        this.pages.clear()
        //判断页面是否需要离线包
        val storeViewCode = config?.storeViewCode ?: ""
        val appVersion = config?.versionCode ?: 0
        if (!pages.isNullOrEmpty()) {
            val result = mutableListOf<PageConfig>()
            pages.forEach { config ->
                val inCountry = config.countryCodes?.any { it.equals(storeViewCode, ignoreCase = true) } ?: false
                val isExclude = config.excludeVersionCodes?.any { it == appVersion } ?: false

                val inGrayBucket: Boolean
                // 判断是否命中灰度
                inGrayBucket = if (GrayHashUtils.isGrayEnabled(config)) {
                    // The lambda parameter named config shadows the property, so this.config is
                    // needed to reach the device duid.
                    val isInBucket = GrayHashUtils.isInGrayBucket(this.config?.duid, config.grayPercentage)
                    val isGrayHit = isInBucket && inCountry && !isExclude
                    if (isGrayHit) {
                        // 只记录灰度页面的正则
                        config.regex?.let { greyPages.add(it) }
                    }
                    isGrayHit
                } else {
                    // Without gray, a page is kept when the country matches and the app version is
                    // not excluded.
                    inCountry && !isExclude
                }

                if (inGrayBucket) {
                    result.add(config)
                }
            }
            // pages and greyPages are reset on each call.
            this.pages.addAll(result)
        }
    }

    /**
     * Matches only against regexes recorded for gray hits by the last setPages call.
     */
    override fun isGreyModel(url: String): Boolean {
        val list = greyPages.filter { RegularUtils.matchesRegex(it, url) }
        return list.isNotEmpty()
    }

    /**
     * Loads the URL in a throwaway WebView, so the load runs before any real page needs it.
     */
    override fun preloadingResource(context: Context, isLoading: Boolean, url: String) {
        if (TextUtils.isEmpty(url)) return
        // A MutableContextWrapper allows the base context to be swapped later. The view is created
        // here, no reference to it is kept, and it is destroyed once the page finishes.
        val tempWebView = WebView(MutableContextWrapper(context))
        tempWebView.tag = "preloading_webview"
        tempWebView.webViewClient = object : WebViewClient() {
            // Guards against onPageFinished firing more than once, for example on redirects, so
            // destroy runs only once.
            private var released = false
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (released || view == null) return
                released = true
                // Posting defers destroy until this callback has returned, so the view is not torn
                // down inside its own callback.
                view.post { view.destroy() }
            }
        }
        tempWebView.loadUrl(url)
    }

    /**
     * Every response reports status 200, "OK" and UTF-8 regardless of content type. The charset
     * only matters for text types.
     */
    private fun buildResponse(
        header: Map<String, String>,
        typeFromUrl: String?,
        inputStream: InputStream?
    ): WebResourceResponse? {
        return WebResourceResponse(
            typeFromUrl,
            "UTF-8",
            200,
            "OK",
            withCorsHeaders(header),
            inputStream
        )
    }
}
