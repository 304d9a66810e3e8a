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

    /** Shows the view when visible is true, else makes it INVISIBLE (keeps its space); null leaves it as it is. */
    @JvmStatic
    fun bindVisibleOrInvisible(view: View?, visible: Boolean?) {
        if (view != null && visible != null) view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Sets the view's margins in pixels; a null side keeps its margin. */
    @JvmStatic
    fun bindMargin(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val params = view?.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
        view.layoutParams = params
    }
}
