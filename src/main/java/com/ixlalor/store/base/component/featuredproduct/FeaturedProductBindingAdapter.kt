/*
 * Data binding adapters that set a view's background, either from a remote image loaded with Glide
 * or from a drawable resource id.
 */
package com.ixlalor.store.base.component.featuredproduct

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.heytap.store.platform.imageloader.ImageLoader

/**
 * 加载网络图片作为背景
 * @param view View
 * @param url String?
 */
@BindingAdapter("background_image")
fun loadBackgroundImage(view: View, url: String?) {

    // A null or empty url leaves the view's current background untouched.
    if (url.isNullOrEmpty()) return

    // The image is requested at its original size instead of being scaled to the view's bounds.
    Glide.with(view).load(url)
        .override(Target.SIZE_ORIGINAL)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Failures are reported to the shared image loader listener when one is set;
                // returning false lets Glide go on to the target's onLoadFailed, which does
                // nothing here.
                ImageLoader.imageLoaderListener?.onFailure(e, url ?: "")
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ) = false
        }).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Only a successful load replaces the background; clears and failures keep
                // whatever was there before.
                view.background = resource
            }

        })
}

/**
 * 设置背景资源
 * @param view View
 * @param resId Int
 */
@BindingAdapter("background_resource")
fun setViewBackgroundResource(view: View, resId: Int) {
    view.setBackgroundResource(resId)
}
