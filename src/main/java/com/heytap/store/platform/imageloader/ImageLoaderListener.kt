package com.heytap.store.platform.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable

/** The app-wide image load observer given to ImageLoader.init (failures are reported through it). */
interface ImageLoaderListener {
    fun onBitmapReady(resource: Bitmap?)
    fun onDrawableReady(resource: Drawable?)
    fun onFailure(throwable: Throwable?, url: String)
    fun onSvgReady(resource: PictureDrawable?)
}
