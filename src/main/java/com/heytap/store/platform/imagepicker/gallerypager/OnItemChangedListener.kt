package com.heytap.store.platform.imagepicker.gallerypager

import android.view.View

/** Told which page the gallery shows, and when the user scrolls on past the last page. */
interface OnItemChangedListener {
    fun onItemChanged(position: Int, drawee: View?)

    fun onScrollToProductDetail() {}
}
