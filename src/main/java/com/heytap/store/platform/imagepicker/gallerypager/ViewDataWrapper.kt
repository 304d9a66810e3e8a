package com.heytap.store.platform.imagepicker.gallerypager

/**
 * One page of the gallery: the image url, and the on-screen place / size of the thumbnail it opens
 * from (used by the enter / exit animation; 0 = unknown).
 */
data class ViewDataWrapper @JvmOverloads constructor(
    val url: String,
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Int = 0,
    val height: Int = 0
)
