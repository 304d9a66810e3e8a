/*
 * Caches a server-provided open-screen configuration in EasyDataStore and picks which content item
 * to show at launch. requestSplashInfo fetches the configuration, replaces the shared splashInfo
 * only when it differs, persists it as JSON under a key per store view code, and runs a change
 * hook. downloadAllMedia preloads each item's image through Glide or its video through a download
 * task, then records the result on the item and persists again. loadSplash reads the stored JSON
 * off the main thread, checks time windows, chooses an item and reports it, or null, on the UI
 * thread. The rotation index and the daily show count also live in the store, keyed by day when
 * openFrequencyType is 2.
 */
package com.ixlalor.mall.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.bean.MediaType
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.dataProcessor
import com.heytap.store.base.core.util.DownloadUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.ixlalor.mall.context.AppContext
import com.ixlalor.mall.network.helper.HttpParameterHelper
import com.ixlalor.mall.network.response.OpenScreenContentResponse
import com.ixlalor.mall.network.response.SplashInfoResponse
import com.ixlalor.mall.network.service.SplashService
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.LazyThreadSafetyMode

/**
 * Single shared instance, reached through the companion's instance. The fetch, load, download and
 * counter paths all share splashInfo.
 */
class SplashDataHelper private constructor() {

    /**
     * Receives the chosen content, or null for every failure path. loadSplash always invokes it on
     * the UI thread.
     */
    interface Callback {
        fun onResponse(info: OpenScreenContentResponse?)
    }

    /**
     * Holds the active fetch subscription so that a new requestSplashInfo call can cancel the
     * previous one.
     */
    private var disposable: Disposable? = null
    /**
     * Written on a background thread by loadSplash and on the main thread by updateSplashInfo, and
     * read from both.
     */
    @Volatile
    private var splashInfo: SplashInfoResponse? = null

    /**
     * Builds a local-time key of the form year, underscore, 1-based day of year without padding,
     * so it changes every calendar day. The rotation index and show count keys use it.
     */
    private fun getDateKey(): String {
        val today = Calendar.getInstance()
        today.timeInMillis = System.currentTimeMillis()
        return today.get(Calendar.YEAR).toString() + "_" + today.get(Calendar.DAY_OF_YEAR)
    }

    fun loadSplash(callback: Callback){
        doAsync {
            val productId = AppServiceHelper.getStoreViewCode()
            // The key matches the one persistSplashInfo writes, so loading sees the last persisted
            // configuration for the current store view code.
            val splashMediaStr = EasyDataStore.getString("splash_media_$productId")
            if (!splashMediaStr.isNullOrBlank()) {
                // If parsing fails, splashInfo keeps whatever it held before, and the window check
                // below runs on that value.
                try {
                    this@SplashDataHelper.splashInfo =
                        Gsons.fromJson(splashMediaStr, SplashInfoResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e(e.message.toString())
                }

                val now = System.currentTimeMillis()
                // A null endTime counts as 0 and fails this check. Passing it therefore also
                // guarantees that the content list is non-empty, which the [0] and index reads
                // below rely on.
                if (!isWithinDisplayWindow(splashInfo)) {
                    runOnUiThread {
                        notifyNotReady(callback)
                    }
                    return@doAsync
                }

                // Each content's own time window is only checked when the overall window is incomplete
                val checkContentTime = splashInfo!!.startTime == null || splashInfo!!.endTime == null

                var splashResponse: OpenScreenContentResponse? = null

                // With openType 1 the first item is always the candidate, and no rotation happens.
                if (splashInfo?.openType == 1) {
                    val listResponse = splashInfo?.openScreenContentList!![0]
                    splashResponse = listResponse
                    // Per-item window: a missing start counts as 0, and a missing end also counts
                    // as 0, so an item with no endTime is rejected.
                    if (checkContentTime && !((now >= (splashResponse.startTime ?: 0)) && (now <= (splashResponse.endTime
                            ?: 0)))
                    ) {
                        runOnUiThread {
                            notifyNoValidContent(callback)
                        }
                        return@doAsync
                    }
                } else {
                    // The stored index can be past the end if the list shrank since it was saved,
                    // so it wraps to 0.
                    var currentIndex = getOpenIndex()
                    if (currentIndex >= splashInfo?.openScreenContentList!!.size) {
                        currentIndex = 0
                    }
                    splashResponse = splashInfo?.openScreenContentList!![currentIndex]

                    if (checkContentTime && !((now >= (splashResponse.startTime ?: 0)) && (now <= (splashResponse.endTime
                            ?: 0)))
                    ) {
                        // Walks the list cyclically from the next index. With size 3 and start 1,
                        // it checks 2, 0, 1 and 2 (size+1 items), then gives up on the fifth pass
                        // when attempts is 4. The index reached is not stored here; saveOpenIndex
                        // does that.
                        var attempts = 0
                        while (true) {
                            currentIndex += 1
                            if (currentIndex >= splashInfo?.openScreenContentList!!.size) {
                                currentIndex = 0
                            }
                            splashResponse = splashInfo?.openScreenContentList!![currentIndex]
                            if (attempts > splashInfo?.openScreenContentList!!.size) {
                                runOnUiThread {
                                    notifyNoNextContent(callback)
                                }
                                return@doAsync
                            }
                            attempts++
                            if ((now >= (splashResponse.startTime ?: 0)) && (now <= (splashResponse.endTime
                                    ?: 0))
                            ) {
                                break
                            }
                        }
                    }
                }

                runOnUiThread {
                    notifyContentReady(callback,splashResponse)
                }
            } else {
                runOnUiThread {
                    notifyNoCache(callback)
                }
            }
        }
    }

    /**
     * All failure notifications pass null, so a Callback cannot tell them apart. Only
     * notifyContentReady passes an item.
     */
    private fun notifyNoValidContent(callback: Callback) {
        callback.onResponse(null)
    }

    private fun notifyNoNextContent(callback: Callback) {
        callback.onResponse(null)
    }

    private fun notifyContentReady(callback: Callback, splashResponse: OpenScreenContentResponse?) {
        callback.onResponse(splashResponse)
    }

    private fun notifyNoCache(callback: Callback) {
        callback.onResponse(null)
    }

    private fun notifyNotReady(callback: Callback) {
        callback.onResponse(null)
    }

    /**
     * Requires splashInfo to be set. With type 2 the index is scoped to the day, so rotation
     * starts again at 0 on each new day; otherwise one global index is used.
     */
    fun getOpenIndex(): Int {
        return if (splashInfo!!.openFrequencyType == 2) {
            EasyDataStore.getInt(getDateKey() + "_splash_index", 0)
        } else {
            EasyDataStore.getInt("splash_index", 0)
        }
    }

    fun getSplashInfo(): SplashInfoResponse? {
        return splashInfo
    }

    /**
     * Returns false when nothing is cached, so the first response is always stored. The lists are
     * compared with ==, which means element-wise equals of the items.
     */
    private fun isSameConfig(response: SplashInfoResponse): Boolean {
        val current = splashInfo
        return current != null &&
                current.openType == response.openType &&
                current.openFrequency == response.openFrequency &&
                current.openFrequencyType == response.openFrequencyType &&
                current.startTime == response.startTime &&
                current.endTime == response.endTime &&
                (current.openScreenContentList?.size == response.openScreenContentList?.size) &&
                (current.openScreenContentList == response.openScreenContentList)
    }

    /**
     * Checks only the overall window. For example, a missing startTime passes as 0, while a
     * missing endTime makes the method return false.
     */
    private fun isWithinDisplayWindow(response: SplashInfoResponse?): Boolean {
        val now = System.currentTimeMillis()
        return response?.openScreenContentList != null &&
                response.openScreenContentList!!.isNotEmpty() &&
                (now >= (response.startTime ?: 0)) &&
                (now <= (response.endTime ?: 0))
    }

    /**
     * Skipping identical configurations avoids needless writes and callbacks. It also keeps local
     * paths already recorded on the cached items.
     */
    private fun updateSplashInfo(response: SplashInfoResponse, onDataChanged: (() -> Unit)?) {
        if (isSameConfig(response)) {
            return
        }
        splashInfo = response
        persistSplashInfo()
        onDataChanged?.invoke()
    }

    /**
     * The request body is built off the main thread, and the subscription is created on the UI
     * thread. The network call runs on the io scheduler, and results are observed on the main
     * thread.
     */
    fun requestSplashInfo(onDataChanged: (() -> Unit)?) {
        // Cancels any in-flight fetch before a new one starts. The new disposable is assigned
        // later, inside runOnUiThread.
        disposable?.dispose()
        doAsync {
            val requestBody = HttpParameterHelper.buildRequestBody()
            runOnUiThread {
                disposable = RetrofitManager
                    .create(SplashService::class.java)
                    .getSplashInfo(requestBody)
                    .subscribeOn((Schedulers.io()))
                    .compose(RxFilter.commonProcessorWithoutToast())
                    .compose(dataProcessor())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { response -> updateSplashInfo(response!!, onDataChanged) }
                    .doFinally { disposable?.dispose() }
                    .subscribe(
                        {
                        },
                        RxAction.errorPrint("requestSplashInfo")
                    )
            }
        }
    }

    /**
     * Works on the argument, not the field. Paths recorded on these items reach storage only if
     * they are the same objects held by splashInfo.
     */
    fun downloadAllMedia(splashInfo: SplashInfoResponse?) {

        splashInfo?.openScreenContentList?.takeIf {it.isNotEmpty()}?.forEach{
            downloadMedia(it)
        }

    }

    /**
     * Does nothing when either the type or the URL is missing or empty. Any type other than image
     * is treated as a video.
     */
    fun downloadMedia(openScreenContentResponse: OpenScreenContentResponse?) {
        val mediaType = openScreenContentResponse?.media?.mediaType ?: ""
        val mediaUrl: String = openScreenContentResponse?.media?.mediaUrl ?: ""
        if (mediaType.isNotEmpty() && mediaUrl.isNotEmpty())
            if (mediaType == MediaType.IMAGE.type) {
                Log.e("SplashDataHelper", "download image mediaUrl is:$mediaUrl")
                downloadSplashImage(mediaUrl, openScreenContentResponse)
            } else {
                Log.e("SplashDataHelper", "download video mediaUrl is:$mediaUrl")
                downloadVideo(mediaUrl,openScreenContentResponse)
            }
    }

    fun downloadVideo(url: String, openScreenContentResponse: OpenScreenContentResponse?) {
        doAsync {
            val task = DownloadUtils.getDownloadTask(url, "splashVideo")
            // Runs the download task from DownloadUtils under the name splashVideo, with only its
            // end event handled.
            task.execute( object : DownloadListener2(){
                override fun taskStart(task: DownloadTask) {
                }

                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?
                ) {
                    // Only a completed download records the file path and re-persists the whole
                    // current splashInfo.
                    if(cause == EndCause.COMPLETED){
                        openScreenContentResponse?.apply {
                           val file = task.file
                            this.videoLocalPath = file!!.absolutePath
                        }
                        Log.e("SplashDataHelper", "video download finish:${openScreenContentResponse?.videoLocalPath}")
                        persistSplashInfo()
                    }
                    // Any underlying exception is logged, whatever the end cause.
                    realCause?.let {
                        LogUtils.e("splash video download error: " + it.message)
                    }
                }

            })
        }
    }

    /**
     * Loads the image as a Bitmap through Glide with the application context. imageLocalPath is
     * set to the remote URL itself, not to a file path.
     */
    private fun downloadSplashImage(mediaUrl: String, openScreenContentResponse: OpenScreenContentResponse?) {
        Glide.with(AppContext.getInstance()).asBitmap().load(Uri.parse(mediaUrl))
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide continue to deliver the result to the target
                    // below.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Forwards failures to the global ImageLoader listener, if one is registered.
                    ImageLoader.getImageLoaderListener()?.onFailure(e, mediaUrl)
                    return false
                }
            }
            )
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Log.e("SplashDataHelper", "image download finish:$mediaUrl")
                        openScreenContentResponse?.imageLocalPath = mediaUrl
                        persistSplashInfo()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                }
            )
    }

    /**
     * Serializes splashInfo as it is when the background block runs, under the same key that
     * loadSplash reads.
     */
    private fun persistSplashInfo() {
        doAsync {
            val splashMedia = Gsons.toJson(splashInfo)
            val productId = AppServiceHelper.getStoreViewCode()
            EasyDataStore.putString("splash_media_$productId", splashMedia)
        }
    }

    /**
     * Uses the same day-scoped or global key choice as getOpenIndex, and also requires splashInfo
     * to be set.
     */
    fun saveOpenIndex(openIndex: Int) {
        if (splashInfo!!.openFrequencyType == 2) {
            EasyDataStore.putInt(getDateKey() + "_splash_index", openIndex)
        } else {
            EasyDataStore.putInt("splash_index", openIndex)
        }
    }

    /**
     * Counts shows only for type 2, under the bare date key, so the count starts again at 0 each
     * day.
     */
    fun incrementShowCount() {
        if (splashInfo?.openFrequencyType == 2) {
            val key = getDateKey()
            val count = EasyDataStore.getInt(key, 0) + 1
            EasyDataStore.putInt(key, count)
        }
    }

    /**
     * For example, with openFrequency 3, a count of 3 returns true. Any other openFrequencyType
     * returns false. Requires splashInfo to be set.
     */
    fun isFrequencyExceeded(): Boolean {
        val key = getDateKey()
        val currentCount = EasyDataStore.getInt(key, 0)
        Log.e("Arden","show times is:"+ currentCount.toString() )
        return splashInfo!!.openFrequencyType == 2 &&
                currentCount >= splashInfo!!.openFrequency
    }
    companion object {
        /**
         * Created once, on first access, under a lock, so concurrent callers get the same
         * instance.
         */
        val instance: SplashDataHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SplashDataHelper() }
    }

}
