package com.heytap.store.platform.imagepicker.gallerypager

import android.widget.ImageView
import com.heytap.store.platform.imageloader.ImageLoader

/** Loads one gallery image into its page: placeholder and error images (0: none) and the scale type. */
class PhotoLoader @JvmOverloads constructor(
    private val placeholderRes: Int = 0,
    private val errorRes: Int = 0,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
) {
    fun load(url: String, imageView: ImageView) {
        imageView.scaleType = scaleType
        ImageLoader.load(url).placeholder(placeholderRes).error(errorRes).into(imageView)
    }
}
