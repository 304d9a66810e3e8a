/*
 * Decides from the path suffix whether a Uri is an image, and uses Glide's disk cache to fetch or
 * preload source image data as files. getGlideCachedFile blocks the calling thread until Glide
 * answers. preloadImageWithGlide starts its own IO coroutine and returns at once. Both clear their
 * Glide target once done.
 */
package com.heytap.store.web.utils

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

object ImageUtils {
    private fun isPngPath(url: String) = url.endsWith(".png")

    private fun isJpegPath(url: String) = url.endsWith(".jpg") || url.endsWith(".jpeg")

    private fun isAnimatedImagePath(url: String) = url.endsWith(".gif") || url.endsWith(".webp")

    /**
     * 判断Uri是否是图片链接
     */
    fun isImageUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // Only the path is checked, so a query string does not hide the suffix. The match is
        // case-sensitive, so .PNG is not recognized.
        val url: String = uri.path ?: ""
        // 仅识别目标图片格式的路径当作图片
        return isPngPath(url) || isJpegPath(url) || isAnimatedImagePath(url)
    }

    fun getGlideCachedFile(context: Context, url: String): File? {
        var future: FutureTarget<File>? = null
        try {
            // 通过 Glide API 直接获取缓存文件
            future = Glide.with(context)
                .asFile()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .submit()

            // Blocks until the file is ready. DATA caches the source bytes, and the memory cache
            // is skipped, so an uncached URL is downloaded first.
            val file = future.get()
            if (file?.exists() == true) {
                OfflinePkgLogUtils.logDebug("getGlideCachedFile", "通过 Glide API 获取缓存成功：$url")
                return file
            }
        } catch (e: Exception) {
            OfflinePkgLogUtils.logDebug("getGlideCachedFile", "Glide API 获取缓存失败：$url，错误：${e.message}")
        } finally {
            // Releases the request whether the lookup worked or failed.
            future?.let { Glide.with(context).clear(it) }
        }
        return null
    }

    /**
     * 预加载图片到Glide缓存
     */
    fun preloadImageWithGlide(context: Context, url: String) {
        // 在IO线程中执行预加载，避免阻塞主线程
        CoroutineScope(Dispatchers.IO).launch {
            // Each call starts a new scope that is tied to no lifecycle, so a preload is never
            // cancelled by its caller.
            try {
                // 仅预加载到磁盘缓存
                val target = Glide.with(context)
                    .asFile()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .submit()
                try {
                    target.get()
                } finally {
                    // Clearing in finally releases the target even when get throws.
                    Glide.with(context).clear(target)
                }
            } catch (e: Exception) {
                OfflinePkgLogUtils.logWarning("GlidePreload", "预加载图片失败：$url，错误：${e.message}")
            }
        }
    }
}
