package com.heytap.store.platform.tools

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager

/** Soft keyboard show/hide and height-change listening. */
object KeyboardUtils {

    interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    private const val TAG_ON_GLOBAL_LAYOUT_LISTENER = -8

    @JvmStatic
    val instance: KeyboardUtils
        get() = this

    @JvmStatic
    fun hideSoftInput(activity: Activity) = hideSoftInput(activity.window)

    @JvmStatic
    fun hideSoftInput(window: Window) {
        var view = window.currentFocus
        if (view == null) {
            val decorView = window.decorView
            view = decorView.findViewWithTag("keyboardTagView") ?: View(window.context).also {
                it.tag = "keyboardTagView"
                (decorView as? android.view.ViewGroup)?.addView(it, 0, 0)
            }
            view.requestFocus()
        }
        hideSoftInput(view)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) = hideSoftInput(view)

    @JvmStatic
    fun showSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun isKeyboardShowing(activity: Activity): Boolean = getDecorViewInvisibleHeight(activity.window) > 0

    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        val delta = Math.abs(decorView.bottom - outRect.bottom)
        return if (delta <= SystemUIUtils.getNavigationBarHeight() + SystemUIUtils.getStatusBarHeight()) 0 else delta
    }

    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity, listener: OnSoftInputChangedListener) =
        registerSoftInputChangedListener(activity.window, listener)

    @JvmStatic
    fun registerSoftInputChangedListener(window: Window, listener: OnSoftInputChangedListener) {
        val contentView = window.findViewById<View>(android.R.id.content) ?: return
        val heights = intArrayOf(getDecorViewInvisibleHeight(window))
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = getDecorViewInvisibleHeight(window)
            if (heights[0] != height) {
                listener.onSoftInputChanged(height)
                heights[0] = height
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, onGlobalLayoutListener)
    }

    @JvmStatic
    fun unregisterSoftInputChangedListener(activity: Activity) = unregisterSoftInputChangedListener(activity.window)

    @JvmStatic
    fun unregisterSoftInputChangedListener(window: Window) {
        val contentView = window.findViewById<View>(android.R.id.content) ?: return
        val tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER)
        if (tag is ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(tag)
            contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null)
        }
    }
}
