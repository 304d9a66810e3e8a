package com.ixlalor.store.base.component.bindingadapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * View binding adapters of the component module: visibility, selection, background, size, margin and
 * padding attributes that the generated bindings of this module and its users call directly.
 * A null argument leaves the matching property of the view as it is.
 */
object ViewBindingAdapter {

    // ---- visibility: true shows the view, false hides it (GONE, or INVISIBLE where the name says so)

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View?, visible: Boolean?) {
        view?.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindVisible(view: View?, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindVisibility(view: View?, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindViewVisibility(view: View?, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindVisibleOrGone(view: View?, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setShown(view: View?, shown: Boolean?) = setVisible(view, shown)

    @JvmStatic
    fun bindShown(view: View?, shown: Boolean?) = setVisible(view, shown)

    @JvmStatic
    fun setVisibleOrInvisible(view: View?, visible: Boolean?) {
        view?.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun bindVisibleOrInvisible(view: View?, visible: Boolean?) = setVisibleOrInvisible(view, visible)

    // ---- selection

    @JvmStatic
    fun setSelected(view: View?, selected: Boolean?) {
        view?.isSelected = selected == true
    }

    @JvmStatic
    fun bindSelected(view: View?, selected: Boolean?) = setSelected(view, selected)

    @JvmStatic
    fun setSelectedState(view: View?, selected: Boolean?) = setSelected(view, selected)

    // ---- background and images

    @JvmStatic
    fun setBackground(view: View?, drawable: Drawable?) {
        view?.background = drawable
    }

    @JvmStatic
    fun bindBackground(view: View?, drawable: Drawable?) = setBackground(view, drawable)

    @JvmStatic
    fun bindBackground(view: View?, resId: Int) = bindBackgroundRes(view, resId)

    @JvmStatic
    fun bindBackgroundRes(view: View?, resId: Int) {
        if (resId != 0) view?.setBackgroundResource(resId)
    }

    @JvmStatic
    fun setBackgroundColor(view: View?, color: Int?) {
        if (color != null) view?.setBackgroundColor(color)
    }

    /** [color] is a colour string such as "#FF0000"; an empty or unreadable string changes nothing. */
    @JvmStatic
    fun bindBackgroundColorValue(view: View?, color: String?) {
        if (view == null || color.isNullOrEmpty()) return
        try {
            view.setBackgroundColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            // not a colour: the background stays
        }
    }

    @JvmStatic
    fun setImageResource(view: ImageView?, resId: Int) {
        if (resId != 0) view?.setImageResource(resId)
    }

    @JvmStatic
    fun bindDrawableRes(view: ImageView?, resId: Int) = setImageResource(view, resId)

    /** Loads [url] into [view], showing [placeholder] while loading and [failure] when it fails. */
    @JvmStatic
    fun setImageUrl(view: ImageView?, url: String?, placeholder: Drawable?, failure: Drawable?) {
        if (view == null) return
        Glide.with(view).load(url).placeholder(placeholder).error(failure).into(view)
    }

    /** Cues the YouTube video [videoId] in [view] once its player is ready. */
    @JvmStatic
    fun loadVideo(view: YouTubePlayerView?, videoId: String?) {
        if (view == null || videoId.isNullOrEmpty()) return
        view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
    }

    // ---- size, margins and padding (pixels)

    @JvmStatic
    fun setViewSize(view: View?, width: Int?, height: Int?) {
        if (view == null) return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (width != null) params.width = width
        if (height != null) params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) = setViewSize(view, width, height)

    @JvmStatic
    fun bindViewSize(view: View?, width: Int, height: Int) = setViewSize(view, width, height)

    @JvmStatic
    fun setWidthAndHeight(view: View?, width: Int, height: Int) = setViewSize(view, width, height)

    @JvmStatic
    fun setBannerHeight(view: View?, width: Int?, height: Int?) = setViewSize(view, width, height)

    /** Width of the view on a pad layout; 0 or null keeps the width it has. */
    @JvmStatic
    fun bindPadWidth(view: View?, width: Int?, height: Int?) {
        setViewSize(view, width?.takeIf { it > 0 }, height?.takeIf { it > 0 })
    }

    @JvmStatic
    fun setMargins(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(
            left ?: params.leftMargin, top ?: params.topMargin,
            right ?: params.rightMargin, bottom ?: params.bottomMargin
        )
        view.layoutParams = params
    }

    @JvmStatic
    fun setLayoutPadding(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        if (view == null) return
        view.setPadding(
            left ?: view.paddingLeft, top ?: view.paddingTop,
            right ?: view.paddingRight, bottom ?: view.paddingBottom
        )
    }

    @JvmStatic
    fun bindPadding(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) =
        setLayoutPadding(view, left, top, right, bottom)
}
