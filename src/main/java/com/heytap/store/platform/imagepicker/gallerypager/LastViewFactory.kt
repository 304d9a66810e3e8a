package com.heytap.store.platform.imagepicker.gallerypager

import android.view.View

/** Gives the thumbnail view a page returns to when the gallery closes (null: no such view). */
interface LastViewFactory {
    fun getLastView(position: Int): View?
}
