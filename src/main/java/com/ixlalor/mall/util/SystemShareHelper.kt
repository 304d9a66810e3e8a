/*
 * Opens the system share sheet for a ShareEntity, sending title and URL as text when there is no
 * image, and an image file otherwise. share loads the image URI as a bitmap with Glide. On success
 * the bitmap is saved as a JPEG on a thread pool, and the resulting file is shared back on the UI
 * thread through shareImageFile. On load failure it falls back to text sharing. The
 * RequestListener only reports failures to the image loader's shared listener.
 */
package com.ixlalor.mall.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.base.core.bean.ShareEntity
import com.heytap.store.base.core.util.runOnThreadPool
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.platform.imageloader.ImageLoader
import com.heytap.store.platform.tools.ImageUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.UriUtils
import java.io.File

/**
 * <p>分享辅助类</p>
 */
class SystemShareHelper {
    private fun shareText(context: Context, data: ShareEntity) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // The body is the title and URL joined by a newline, e.g. title "Sale" and url "X" give
        // "Sale\nX".
        intent.putExtra(Intent.EXTRA_TEXT, data.title + "\n" + data.url)
        intent.putExtra(Intent.EXTRA_SUBJECT, data.title)
        context.startActivity(intent)
    }

    fun share(
        context: Context,
        data: ShareEntity
    ) {
        // A null or empty image reference goes straight to text sharing, and Glide is never
        // started.
        if (data.img.isNullOrEmpty()) {
            shareText(context, data)
            return
        }
        Glide.with(context).asBitmap()
            .load(Uri.parse(data.img))
            .addListener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    val networkEventListener = ImageLoader.instance.requestListener
                    if (null != networkEventListener) {
                        networkEventListener.onFailure(e, data.img ?: "")
                    }
                    // Returning false leaves the failure unconsumed, so Glide still calls the
                    // target's onLoadFailed below, which performs the text fallback.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    LogUtils.e("Glide load failed, data.img: ${data.img}")
                    shareText(context, data)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Compressing at quality 100 and writing to the album blocks, so it runs off
                    // the main thread. Only startActivity is posted back to the UI thread.
                    runOnThreadPool {
                        val file = ImageUtils.saveToAlbum(
                            resource,
                            Bitmap.CompressFormat.JPEG,
                            100
                        )
                        // If saving returns no file, nothing is shared, and there is no text
                        // fallback on this path.
                        if (null != file) {
                            runOnUiThread {
                                shareImageFile(context, file)
                            }
                        }
                    }
                }

                // Nothing is held here, since the bitmap is used only within onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun shareImageFile(context: Context, file: File) {
        val uri = UriUtils.getUriForFile(file)
        LogUtils.d("uri:$uri")
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "image/*"
        // The read grant lets the receiving app open the content URI produced by UriUtils.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(share)
    }
}
