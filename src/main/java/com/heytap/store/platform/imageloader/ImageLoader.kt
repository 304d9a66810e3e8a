/*
 * Wraps Glide behind a fluent request. load or with creates an ImageRequest, its setters record
 * placeholder and error images, and into starts the load. One app-wide listener, set by either
 * init, is shared by every request and receives each failure with its url. A per-request
 * RequestListener switches the load to a bitmap target that also reports ready bitmaps, and every
 * listener getter returns that same shared listener.
 */
package com.heytap.store.platform.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * The app's image loading on Glide: ImageLoader.load(url) / with(url) give a request with
 * placeholder / error drawables that goes into an ImageView, optionally reporting the bitmap or the
 * failure to a RequestListener. Every failure is also reported to the app-wide ImageLoaderListener.
 */
object ImageLoader {

    /** Set-up carried by init(Builder); [imageEngine] is the engine the app configured. */
    class Builder(val imageEngine: Any? = null) {
        /**
         * Readable everywhere but settable only through the fluent listener call.
         */
        var listener: ImageLoaderListener? = null
            private set

        fun listener(listener: ImageLoaderListener?): Builder {
            this.listener = listener
            return this
        }
    }

    private var context: Context? = null
    private var globalListener: ImageLoaderListener? = null
    private var builder: Builder? = null

    val instance: ImageLoader
        get() = this

    /**
     * A null listener keeps the existing one, so init(context) after init(builder) keeps the
     * builder's listener; the application context is stored when there is one.
     */
    @JvmStatic
    @JvmOverloads
    fun init(context: Context, listener: ImageLoaderListener? = null) {
        this.context = context.applicationContext ?: context
        if (listener != null) globalListener = listener
    }

    /**
     * Only a non-null builder listener replaces the shared one; with two inits, the later non-null
     * listener wins.
     */
    @JvmStatic
    fun init(builder: Builder) {
        this.builder = builder
        builder.listener?.let { globalListener = it }
    }

    /**
     * The explicit JvmName keeps these property getters from clashing on the JVM with the
     * getListener, getFailureListener and getImageLoaderListener functions below; requestListener
     * needs none, because no function shares its getter name.
     */
    val listener: ImageLoaderListener?
        @JvmName("listenerValue") get() = globalListener
    val failureListener: ImageLoaderListener?
        @JvmName("failureListenerValue") get() = globalListener
    val imageLoaderListener: ImageLoaderListener?
        @JvmName("imageLoaderListenerValue") get() = globalListener
    val requestListener: ImageLoaderListener?
        get() = globalListener

    @JvmStatic fun getListener(): ImageLoaderListener? = globalListener
    @JvmStatic fun getFailureListener(): ImageLoaderListener? = globalListener
    @JvmStatic fun getImageLoadListener(): ImageLoaderListener? = globalListener
    @JvmStatic fun getImageLoaderListener(): ImageLoaderListener? = globalListener
    @JvmStatic fun getLoadListener(): ImageLoaderListener? = globalListener

    /**
     * A null url becomes an empty string, so ImageRequest always holds a non-null model.
     */
    @JvmStatic fun load(url: String?): ImageRequest = ImageRequest(url ?: "")

    @JvmStatic fun with(url: String?): ImageRequest = ImageRequest(url ?: "")

    /** One image request, built then sent with into(...) / load(...). */
    class ImageRequest internal constructor(private val url: String) {
        // Zero marks an unset resource id.
        private var placeholderRes = 0
        private var placeholderDrawable: Drawable? = null
        private var errorRes = 0
        private var errorDrawable: Drawable? = null

        fun placeholder(resId: Int) = apply { placeholderRes = resId }
        fun placeholder(drawable: Drawable?) = apply { placeholderDrawable = drawable }
        fun placeHolder(resId: Int) = placeholder(resId)
        fun placeHolder(drawable: Drawable?) = placeholder(drawable)
        fun error(resId: Int) = apply { errorRes = resId }
        fun error(drawable: Drawable?) = apply { errorDrawable = drawable }

        /** Falls back to the placeholder for errors when no error image was given. */
        fun applyDefaults() = apply {
            // into never calls this, so callers chain it first; placeholder(a) with no error set
            // makes errorRes a as well.
            if (errorRes == 0 && errorDrawable == null) {
                errorRes = placeholderRes
                errorDrawable = placeholderDrawable
            }
        }

        // For each kind, the drawable is used if present, else a nonzero resource id, else
        // nothing.
        private fun options(): RequestOptions {
            var options = RequestOptions()
            if (placeholderDrawable != null) options = options.placeholder(placeholderDrawable)
            else if (placeholderRes != 0) options = options.placeholder(placeholderRes)
            if (errorDrawable != null) options = options.error(errorDrawable)
            else if (errorRes != 0) options = options.error(errorRes)
            return options
        }

        // Does nothing until an app-wide listener is set; the url identifies which image failed.
        private fun reportFailure(e: Throwable?) {
            globalListener?.onFailure(e, url)
        }

        fun into(imageView: ImageView) = into(imageView, null, true)

        fun into(imageView: ImageView, listener: RequestListener?) = into(imageView, listener, true)

        // Alias of the two-argument into.
        fun load(imageView: ImageView, listener: RequestListener?) = into(imageView, listener, true)

        /**
         * Loads into [imageView]. With a [listener] the bitmap is handed to it; [setToView] false leaves
         * the view to the listener (only the placeholder / error images are shown by the loader).
         */
        fun into(imageView: ImageView, listener: RequestListener?, setToView: Boolean) {
            // Glide.with throws for some views, such as one in a destroyed activity; the error
            // then goes to both listeners and no load starts.
            val requestManager = try { Glide.with(imageView) } catch (e: Exception) { reportFailure(e); listener?.onFailure(e); return }
            // Without a per-request listener, Glide's own ImageView target shows the result as a
            // Drawable; returning false from both callbacks lets Glide still set the image or the
            // error drawable.
            if (listener == null) {
                requestManager.load(url).apply(options())
                    .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            reportFailure(e)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            globalListener?.onDrawableReady(resource)
                            return false
                        }
                    })
                    .into(imageView)
                return
            }
            // With a listener, the result is decoded as a Bitmap into a custom target that itself
            // shows the placeholder, the error image and, when setToView is true, the bitmap.
            requestManager.asBitmap().load(url).apply(options())
                .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (setToView) view.setImageBitmap(resource)
                        // The shared listener is told before the per-request one.
                        globalListener?.onBitmapReady(resource)
                        listener.onReady(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        view.setImageDrawable(errorDrawable)
                        // The target receives no Glide exception here, so a plain one carrying the
                        // url is built for both listeners.
                        val e = Exception("load failed: $url")
                        reportFailure(e)
                        listener.onFailure(e)
                    }

                    override fun onResourceLoading(placeholder: Drawable?) {
                        view.setImageDrawable(placeholder)
                    }

                    // Glide may recycle the bitmap after clearing, so the view drops it in favour
                    // of the placeholder.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        view.setImageDrawable(placeholder)
                    }
                })
        }
    }
}
