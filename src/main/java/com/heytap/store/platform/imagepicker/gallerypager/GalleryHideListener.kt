package com.heytap.store.platform.imagepicker.gallerypager

/** Told when the gallery viewer shows (View.VISIBLE) or closes (View.GONE). */
interface GalleryHideListener {
    fun hide(visibility: Int)
}
