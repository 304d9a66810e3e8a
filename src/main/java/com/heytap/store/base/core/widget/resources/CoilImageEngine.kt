package com.heytap.store.base.core.widget.resources

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.heytap.store.base.core.widget.ImageLoader

/**
 * The app's image engine. Coil is not in this build, so pictures are loaded with Glide (which
 * decodes GIFs itself; SVG is not supported by it).
 */
class CoilImageEngine private constructor(
    private val context: Context,
    val supportGif: Boolean,
    val supportSvg: Boolean,
) : ImageLoader.ImageEngine {

    override fun load(imageView: ImageView, url: String?) {
        val request = Glide.with(imageView)
        if (supportGif && url?.endsWith(".gif", ignoreCase = true) == true) {
            request.asGif().load(url).into(imageView)
        } else {
            request.load(url).into(imageView)
        }
    }

    class Builder(private val context: Context) {
        private var gif = false
        private var svg = false
        fun supportGif(support: Boolean) = apply { gif = support }
        fun supportSvg(support: Boolean) = apply { svg = support }
        fun build() = CoilImageEngine(context.applicationContext, gif, svg)
    }
}
