package com.heytap.store.base.core.widget.databinding

import android.view.View
import androidx.databinding.BindingAdapter

object ViewBindingAdapter {

    /** Sizes view from two dimen resources; a 0 id leaves that side as it is. */
    @JvmStatic
    @BindingAdapter(value = ["widthDimenRes", "heightDimenRes"], requireAll = false)
    fun bindSizeDimenRes(view: View, widthDimenRes: Int, heightDimenRes: Int) {
        val params = view.layoutParams ?: return
        val res = view.resources
        if (widthDimenRes != 0) params.width = res.getDimensionPixelSize(widthDimenRes)
        if (heightDimenRes != 0) params.height = res.getDimensionPixelSize(heightDimenRes)
        view.layoutParams = params
    }
}
