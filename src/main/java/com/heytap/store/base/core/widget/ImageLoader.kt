package com.heytap.store.base.core.widget

import android.widget.ImageView

/** Loads images into views through the engine registered at start-up. */
object ImageLoader {

    /** What actually loads the pictures. */
    interface ImageEngine {
        fun load(imageView: ImageView, url: String?)
    }

    class Builder(val engine: ImageEngine)

    private var engine: ImageEngine? = null

    @JvmStatic
    fun init(builder: Builder) {
        engine = builder.engine
    }

    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        engine?.load(imageView, url)
    }
}
