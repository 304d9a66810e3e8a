/*
 * Binds remote images into ImageView instances for data binding. Each URL first gets a
 * size-specific request and falls back to the plain URL. A sized request either puts _width_height
 * before the extension or, for the static-file path, adds a resize query parameter. When a
 * suffixed request fails or gives no bitmap, the URL goes into the shared failedUrls set and a
 * plain load is posted. Later bindings of that URL skip the sized attempt, and nothing here
 * removes entries.
 */
package com.ixlalor.store.base.component.bindingadapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.imageloader.RequestListener
import com.heytap.store.platform.tools.SizeUtils

/**
 * Singleton, so failedUrls is one set shared by every view in the process.
 */
object ImageBindingAdapter {
    /**
     * 拼接尺寸加载失败的路径，将二次加载
     */
    private var failedUrls = HashSet<String>()

    @JvmStatic
    @BindingAdapter(value = ["image_color_filter"], requireAll = true)
    fun bindColorFilter(view: ImageView?, colorFilter: Int) {
        view?.setColorFilter(colorFilter)
    }

    /**
     * The bound Int is used as a drawable resource id; a null view is ignored.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:background"], requireAll = true)
    fun bindBackgroundResource(view: ImageView?, background: Int) {
        view?.setBackgroundResource(background)
    }

    /**
     * 加载URL图片，支持二次加载
     * 仅当控件宽高都不为0 且 URL不在已加载失败列表时做拼接加载操作
     */
    @JvmStatic
    @BindingAdapter(value = ["image_url", "image_placeholder", "image_failure"], requireAll = false)
    fun ImageView.loadImage(url: String?, placeholder: Drawable?, failure: Drawable?) {
        // A null, empty or whitespace-only URL leaves the view untouched.
        if (url == null || url.isBlank()) return
        
        // 已失败的URL直接加载
        if (url.length > 0 && failedUrls.contains(url)) {
            // A URL whose sized variant already failed is loaded as is.
            loadImageDirect(this, url, placeholder, failure)
            return
        }

        // 仅当控件尺寸有效时执行拼接加载
        if (width > 0 && height > 0) {
            // Width and height are the laid-out size, so before the first layout both are 0 and
            // the plain branch runs.
            loadImageWithFallback(this, url, placeholder, failure)
        } else {
            loadImageDirect(this, url, placeholder, failure)
        }
    }
    
    /**
     * 直接加载URL图片
     * 
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholder 占位图
     * @param failure 失败图
     */
    fun loadImageDirect(imageView: ImageView, url: String?, placeholder: Drawable?, failure: Drawable?) {
        ImageLoader.load(url ?: "")
            .error(failure)
            .placeholder(placeholder)
            .applyDefaults()
            .into(imageView, null)
    }
    
    /**
     * 支持失败回退的图片加载
     * 
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholder 占位图
     * @param failure 失败图
     */
    fun loadImageWithFallback(imageView: ImageView, url: String?, placeholder: Drawable?, failure: Drawable?) {
        val cropUrl = appendSizeSuffix(url, imageView.width, imageView.height)
        
        ImageLoader.load(cropUrl)
            .error(failure)
            .placeholder(placeholder)
            .applyDefaults()
            .into(imageView, object : RequestListener {
                override fun onReady(resource: Bitmap?) {
                    if (resource == null) {
                        // 空资源也视为失败，使用直接加载
                        failedUrls.add(url ?: "")
                        // The retry is queued on the view rather than run inside the loader
                        // callback.
                        imageView.post { loadImageDirect(imageView, url, placeholder, failure) }
                    } else {
                        imageView.setImageBitmap(resource)
                    }
                }
                
                override fun onFailure(e: Throwable?) {
                    // 拼接失败时，加入失败列表并使用直接加载
                    failedUrls.add(url ?: "")
                    // The set entry redirects later bindings of this URL; the post reloads only
                    // this view.
                    imageView.post { loadImageDirect(imageView, url, placeholder, failure) }
                }
            }, false)
    }

    /**
     * 添加图片尺寸后缀
     * 原始 URL 中多个点时仅在最后一个点前添加
     */
    fun appendSizeSuffix(url: String?, width: Int, height: Int): String {
        val originalUrl = url ?: ""
        val dotIndex = originalUrl.lastIndexOf('.')
        // With no dot, or only a dot at index 0, the suffix goes at the end; an empty string comes
        // back unchanged.
        return if (dotIndex > 0) {
            val base = originalUrl.substring(0, dotIndex)
            // ext keeps its dot, so pic.webp at 120x80 becomes pic_120_80.webp.
            val ext = originalUrl.substring(dotIndex)
            "${base}_${width}_${height}$ext"
        } else {
            if (originalUrl.isNotEmpty()) "${originalUrl}_${width}_${height}" else originalUrl
        }
    }

    /**
     * 按指定宽高加载图片（兼容 oneplus-statics-file 与常规 URL）
     * oneplus-statics-file/ -> x-amz-process 处理；否则 _${width}_${height} 后缀，失败时二次加载
     */
    @JvmStatic
    @BindingAdapter(value = ["image_url", "image_placeholder", "image_failure", "image_override_size"], requireAll = false)
    fun ImageView.loadImageWithSize(
        url: String?,
        placeholder: Drawable?,
        failure: Drawable?,
        size: Size?
    ) {
        // SVG文件或已失败的URL直接安全加载
        if (url != null && url.endsWith(".svg")) {
            loadImageSafely(this, url, placeholder, failure)
            return
        }
        
        // Checked before the size, so a recorded URL loads plain even when a size is bound.
        if (url != null && url.isNotEmpty() && failedUrls.contains(url)) {
            loadImageSafely(this, url, placeholder, failure)
            return
        }

        if (size != null) {
            val width = size.width
            val height = size.height
            // The Size values pass through SizeUtils.dp2px, and those results go into the URL.
            val widthPx = SizeUtils.dp2px(width)
            val heightPx = SizeUtils.dp2px(height)
            
            loadResizedImage(
                this, 
                url, 
                widthPx, 
                heightPx,
                placeholder, 
                failure
            )
        } else {
            // Without a size the URL loads as given; a null URL then loads nothing.
            loadImageSafely(this, url, placeholder, failure)
        }
    }

    /**
     * 加载缩放后的图片
     * 区分 oneplus-statics-file 与其他 URL
     */
    fun loadResizedImage(
        imageView: ImageView, 
        url: String?, 
        width: Int, 
        height: Int, 
        placeholder: Drawable?, 
        failure: Drawable?
    ) {
        if (url.isNullOrEmpty()) return

        // Static-file URLs use a query parameter and no listener, so they never enter failedUrls.
        if (url.contains("oneplus-statics-file/")) {
            // E.g. 300 by 200 adds x-amz-process ending in w_300,h_200, encoded by Uri.Builder, to
            // any existing query.
            val newUrl = "${Uri.parse(url).buildUpon()
                .appendQueryParameter("x-amz-process", 
                    "image/format,webp/quality,Q_90,image/resize,m_fill,w_$width,h_$height"
                )
                .build()}"
            ImageLoader.load(newUrl)
                .error(failure)
                .placeholder(placeholder)
                .into(imageView, null, false)
            return
        }

        // 其他 URL 加后缀，失败时二次加载
        val cropUrl = appendSizeSuffix(url, width, height)
        val requestListener = object : RequestListener {
            override fun onReady(resource: Bitmap?) {
                if (resource == null) {
                    onFailure(null)
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            override fun onFailure(e: Throwable?) {
                // url is non-null here because of the early return above.
                failedUrls.add(url)
                // 二次加载
                imageView.post {
                    // The retry goes through loadImageSafely, so it is dropped if the Activity is
                    // finishing or destroyed when the post runs.
                    loadImageSafely(imageView, url, placeholder, failure)
                }
            }
        }
        ImageLoader.load(cropUrl)
            .error(failure)
            .placeholder(placeholder)
            .into(imageView, requestListener, false)
    }

    /**
     * 安全加载图片（检查 Context）
     */
    @JvmStatic
    fun loadImageSafely(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable?,
        failure: Drawable?
    ) {
        val context = imageView.context
        // 校验Context存活性
        var isContextValid = true
        if (context is Activity) {
            // Only a context that is itself an Activity is checked; any other passes.
            isContextValid = !context.isDestroyed && !context.isFinishing
        }
        if (!isContextValid) return

        if (url.isNullOrEmpty()) return

        ImageLoader.load(url)
            .error(failure)
            .placeholder(placeholder)
            .into(imageView)
    }

    /**
     * Returns the live set, not a copy, so caller changes decide which URLs skip sized requests.
     */
    fun getFailedUrls(): HashSet<String> = failedUrls
    
}
