/*
 * Keeps a small pool of prebuilt WebViews and a cache of HTTP responses so that pages can open
 * without waiting on the network. A background HandlerThread drains preloadQueue one page URL per
 * message. Each page is fetched with OkHttp, carrying the WebView's cookies, and its HTML is
 * scanned for .css and .js links; every new absolute link is fetched in turn. Successful bodies
 * and flattened headers are stored by URL, and getCachedResponse turns a stored entry into a
 * WebResourceResponse. pause parks new fetches in pendingUrls, and resume replays them and
 * restarts the queue loop.
 */
package com.ixlalor.store.global

import android.content.MutableContextWrapper
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.heytap.store.platform.tools.ContextGetterUtils
import java.io.ByteArrayInputStream
import java.net.URL
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object WebViewManager {
    /**
     * Set by pause and resume on the caller's thread, and read on the preload thread by the queue
     * loop, preloadResources and fetchContent.
     */
    private var isPaused: Boolean = false
    /**
     * Each fillWebViewPool call adds this many WebViews, even if the pool is not empty.
     */
    private var poolSize: Int = 1
    /**
     * A URL is added before its fetch, so preloadResources requests it at most once, even if that
     * request fails.
     */
    private val seenUrls: HashSet<String> = HashSet<String>()
    /**
     * getCachedResponse checks only this map. 20 is the initial capacity, not a limit, and nothing
     * here removes entries.
     */
    private val responseBodies: ConcurrentHashMap<String, ByteArray> =
        ConcurrentHashMap<String, ByteArray>(20)
    /**
     * For each cached URL, holds its flattened headers and its mime type, which is the
     * content-type up to the first ";".
     */
    private val responseHeaders: ConcurrentHashMap<String, Pair<Map<String, String>, String>> =
        ConcurrentHashMap<String, Pair<Map<String, String>, String>>()
    private val cacheExtensions: ArrayList<String> = arrayListOf<String>(".css", ".js")
    /**
     * Filled by fetchContent while paused. resume re-requests these URLs without callbacks, so a
     * deferred page's resources are not scanned.
     */
    private val pendingUrls: ArrayList<String> = ArrayList<String>()
    private var httpClient: OkHttpClient? = null
    /**
     * A stack, so obtainWebView hands out the most recently added view first.
     */
    private val webViewPool: Stack<WebView> = Stack<WebView>()
    private val preloadQueue: ConcurrentLinkedQueue<String?> = ConcurrentLinkedQueue<String?>()
    private val preloadThread: HandlerThread = HandlerThread("Preload-Thread")
    private var preloadHandler: Handler? = null

    /**
     * Each message handles one URL and sends the next message only after that page and its
     * resources are fetched, so pages go one at a time in queue order. The chain stops when the
     * queue is empty or paused, and resume restarts it.
     */
    init {
        this.preloadThread.start()
        val looper: Looper = this.preloadThread.looper
        this.preloadHandler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                if (WebViewManager.preloadQueue.isEmpty() || WebViewManager.isPaused) return
                val url = WebViewManager.preloadQueue.poll() ?: ""
                if (url.isEmpty()) {
                    this.sendEmptyMessage(0)
                    return
                }
                // fetchContent runs synchronously on this thread, so this callback runs right
                // after the download. preloadResources also fetches synchronously before the next
                // message is sent.
                WebViewManager.requestUrl(url) { html ->
                    WebViewManager.preloadResources(url, html)
                    this.sendEmptyMessage(0)
                }
            }
        }
    }

    /**
     * Short timeouts stop one slow host from holding up the single preload thread for long.
     */
    private fun createHttpClient(): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(6, TimeUnit.SECONDS)
        builder.writeTimeout(3, TimeUnit.SECONDS)
        builder.readTimeout(3, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * Scans one line. Example: for `<link href="a.css">`, ".css" is found at 13, href yields
     * "a.css", and startIndex becomes 17. The next search finds nothing and the loop ends.
     */
    private fun extractResourceUrls(url: String?, html: String): MutableList<String> {
        val resources: MutableList<String> = ArrayList<String>()
        for (extension in cacheExtensions) {
            var startIndex: Int = 0
            while (true) {
                var resourceUrl: String
                var index: Int = html.indexOf(extension, startIndex)
                // Both a miss (-1) and a match at position 0 end the scan for this extension.
                if (index <= 0) break
                resourceUrl = findAttributeValue(" href=\"", html, startIndex)
                if (resourceUrl.isEmpty()) {
                    resourceUrl = findAttributeValue(" src=\"", html, startIndex)
                }
                if (resourceUrl.isNotEmpty()) {
                    // Protocol-relative links get "https:" and "./" links are resolved against the
                    // page URL. Other relative forms are kept as they are and later dropped by the
                    // "http" check in preloadResources.
                    if (resourceUrl.startsWith("//")) {
                        resourceUrl = "https:" + resourceUrl
                    } else {
                        if (resourceUrl.startsWith("./")) {
                            // The URL constructor throws MalformedURLException if the page URL
                            // can't be parsed.
                            resourceUrl = URL(URL(url), resourceUrl).toString()
                        }
                    }
                    resources.add(resourceUrl)
                }
                index += extension.length
                // Keeps startIndex inside the line. For a 10-character line with ".js" at 7, index
                // becomes 10 and startIndex becomes 9.
                startIndex = index.coerceAtMost(html.length - 1)
            }
        }
        return resources
    }

    /**
     * Returns the text between attr and the next quote. It returns "" if attr is missing, found at
     * position 0, or followed by an empty value.
     */
    private fun findAttributeValue(attr: String, html: String, from: Int): String {
        var start: Int = html.indexOf(attr, from)
        if (0 < start) {
            start += attr.length
            val end: Int = html.indexOf("\"", start)
            if (end > start) {
                return html.substring(start, end)
            }
        }
        return ""
    }

    /**
     * The status is always reported as 200 OK, with an empty encoding. A new stream over the
     * stored bytes is made on each call, so one entry can be served many times.
     */
    private fun buildCachedResponse(url: String): WebResourceResponse {
        Log.e(TAG, "cache interceptRequestContent url is: " + url)
        val headers: Map<String, String>? = responseHeaders[url]?.first
        val mimeType: String? = responseHeaders[url]?.second
        return WebResourceResponse(
            mimeType,
            "",
            200,
            "OK",
            headers,
            ByteArrayInputStream(responseBodies[url])
        )
    }

    /**
     * Joins each header's values with ";". For example, Set-Cookie ["a=1","b=2"] becomes
     * "a=1;b=2", and a null or empty list becomes "". The builder is cleared and reused for each
     * entry.
     */
    private fun flattenHeaders(headers: Map<String, List<String>?>?): Map<String, String>? {
        if (null == headers) {
            return LinkedHashMap<String, String>()
        }
        val builder: StringBuilder = StringBuilder()
        val flattenedMap: MutableMap<String, String> = HashMap<String, String>()
        for (entry in headers.entries) {
            val key: String = entry.key
            val values: List<String>? = entry.value
            builder.delete(0, builder.length)
            if (values != null && values.isNotEmpty()) {
                for (value in values) {
                    builder.append(value).append(";")
                }
            }
            if (builder.length > 0) {
                builder.deleteCharAt(builder.length - 1) // remove last ";"
            }
            val flattenedValue: String = builder.toString()
            flattenedMap[key] = flattenedValue
        }
        return flattenedMap
    }

    /**
     * The HTML is split by newline and each line is scanned on its own, so a tag that spans lines
     * yields no link. Resource fetches pass no callback: their bodies are cached but not scanned
     * further.
     */
    private fun preloadResources(url: String?, html: String?) {
        if (html.isNullOrEmpty() || isPaused) {
            return
        }
        val splits: List<String> = html.split("\n")
        val resourceUrls: MutableList<String> = ArrayList<String>()
        for (line in splits) {
            if (line.isNotEmpty()) {
                resourceUrls.addAll(this.extractResourceUrls(url, line))
            }
        }
        for (resourceUrl in resourceUrls) {
            if (!seenUrls.add(resourceUrl)) {
                continue
            }
            if (!resourceUrl.startsWith("http")) {
                continue
            }
            this.requestUrl(resourceUrl)
        }
    }

    /**
     * A null or empty URL still reports "" to the callback, so the queue loop moves on.
     */
    private fun requestUrl(url: String?, afterHtml: ((String) -> Unit)? = null) {
        if (httpClient == null) {
            httpClient = createHttpClient()
        }

        if (url.isNullOrEmpty()) {
            afterHtml?.invoke("")
            return
        }
        this.fetchContent(url, afterHtml)
    }

    /**
     * Each failure path calls afterHtml with "" so that the preload chain keeps going.
     */
    private fun fetchContent(url: String, afterHtml: ((String) -> Unit)?) {
        try {
            if (isPaused) {
                pendingUrls.add(url)
                afterHtml?.invoke("")
                return
            }

            var urlObj: URL = URL(url)
            var sb: StringBuffer = StringBuffer()
            // Cookies are looked up by host alone. Only tab and the characters from space to '~'
            // are kept, because OkHttp rejects other characters in header values.
            val s = CookieManager.getInstance().getCookie(urlObj.host ?: "") ?: ""
            for (c in s.toCharArray()) {
                if (c == '\t') {
                    sb.append(c)
                } else if ((c >= ' ') && (c < '\u007f')) {
                    sb.append(c)
                }
            }
            val cookie = sb.toString()
            val request: Request = Request.Builder()
                .url(url)
                .header("Cookie", cookie)
                .build()

            // Runs the call synchronously while recording it for Firebase Performance Monitoring.
            val response: okhttp3.Response? =
                httpClient?.newCall(request)?.let { FirebasePerfOkHttpClient.execute(it) }
            if (response == null) {
                afterHtml?.invoke("")
                return
            }

            if (!response.isSuccessful) {
                response.close()
                afterHtml?.invoke("")
                return
            }

            // A body that fails to read, including on OutOfMemoryError, is treated as empty.
            var responseBodyString: String = ""
            try {
                responseBodyString = response.body?.string() ?: "" // Read the body content
            } catch (e: OutOfMemoryError) {
                responseBodyString = ""
            } catch (e: Exception) {
                responseBodyString = ""
            }

            val responseUrlString = response.request?.url?.toString() // Convert the URL to a string

            if (responseBodyString.isNotEmpty()) {
                if (responseUrlString == url) {
                    Log.e(TAG, "load finish:" + url)
                    val headerMap: Map<String, String> = flattenHeaders(response.headers?.toMultimap()) ?: mapOf<String, String>()
                    // toMultimap lowercases header names, so this lookup matches. For example,
                    // "text/css; charset=utf-8" gives "text/css".
                    val contentTypeARR: List<String>? = headerMap["content-type"]?.split(";")
                    val contentType: String = contentTypeARR?.getOrNull(0) ?: ""
                    responseHeaders[url] = Pair(headerMap, contentType)
                    // The decoded string is stored re-encoded as UTF-8.
                    responseBodies[url] = responseBodyString.toByteArray()
                    afterHtml?.invoke(responseBodyString)
                } else {
                    afterHtml?.invoke("")
                }
            } else {
                afterHtml?.invoke("")
            }
        } catch (e: Exception) {
            afterHtml?.invoke("")
            Log.e(TAG, "exception: " + e.message + " with url:" + url)
        }
    }



    /**
     * Returns null when the pool is empty. A popped view is no longer pooled until it is recycled.
     */
    fun obtainWebView(): WebView? {
        return if (this.webViewPool.isEmpty()) {
            null
        } else {
            this.webViewPool.pop()
        }
    }

    /**
     * Drops queued messages and posted runnables, including a pending resume replay. A fetch
     * already running still finishes, and queued page URLs stay in preloadQueue.
     */
    fun pause() {
        isPaused = true
        this.preloadHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * A hit needs a body stored under exactly this URL string.
     */
    fun getCachedResponse(url: String?): WebResourceResponse? {
        if(url.isNullOrEmpty()){
            return null
        }
        return if (responseBodies[url] != null) {
            this.buildCachedResponse(url)
        } else {
            null
        }
    }

    fun preloadUrls(list: MutableList<String?>?) {
        this.preloadUrlList(list, false)
    }

    fun preloadUrlList(list: MutableList<String?>?, needFetchWebView: Boolean) {
    }

    /**
     * Each view wraps the application context in a MutableContextWrapper, which the recycle
     * methods later reset. Any Exception or Error is printed, and that view is skipped.
     */
    fun fillWebViewPool() {
        for (i in 0 until poolSize) {
            try {
                val webView =
                    WebView(MutableContextWrapper(ContextGetterUtils.instance.getContext()))
                webView.tag = "cache_webview"
                webViewPool.add(webView)
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Resets the view the same way recycleWebView does, then destroys it and refills the pool with
     * poolSize new views.
     */
    fun recycleAndDestroy(webView: WebView) {
        webView.clearHistory()
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.setDownloadListener(null)

        val parent = webView.parent
        val context = webView.context
        if (context is MutableContextWrapper) {
            context.baseContext = ContextGetterUtils.instance.getContext()
        }
        if (parent is ViewGroup) {
            // removeAllViews detaches every child of the parent, not just this WebView.
            parent.removeAllViews()
        }
        webView.destroy()
        fillWebViewPool()
    }

    /**
     * Clears history, clients and the download listener and resets the base context, then returns
     * the view to the pool for obtainWebView to reuse.
     */
    fun recycleWebView(webView: WebView) {
        webView.clearHistory()
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.setDownloadListener(null)

        val parent = webView.parent
        val context = webView.context
        if (context is MutableContextWrapper) {
            context.baseContext = ContextGetterUtils.instance.getContext()
        }
        if (parent is ViewGroup) {
            parent.removeAllViews()
        }
        webViewPool.add(webView)
    }

    fun resume() {
        isPaused = false
        // Posted before the message below on the same looper, so deferred URLs are fetched before
        // the queue loop restarts. pendingUrls is also only touched on the preload thread.
        this.preloadHandler?.post {
            val deferred = ArrayList<String>(pendingUrls)
            pendingUrls.clear()
            for (pending in deferred) {
                this.requestUrl(pending)
            }
        }
        this.preloadHandler?.sendEmptyMessage(0)
    }

    private const val TAG: String = "WebViewManager"
}
