package com.heytap.nearx.uikit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * The UI kit's text field. When fast delete is on, a clear icon shows at the end while the field is focused and holds
 * text, and tapping it empties the field. Box background mode 0 draws no box (no background).
 */
open class NearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var fastDeletable = false
    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            val size = (20 * resources.displayMetrics.density).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    fun setFastDeletable(enabled: Boolean) {
        fastDeletable = enabled
        updateClearIcon()
    }

    fun isFastDeletable(): Boolean = fastDeletable

    fun setBoxBackgroundMode(mode: Int) {
        if (mode == 0) background = null
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun showsClearIcon(): Boolean = fastDeletable && isFocused && !text.isNullOrEmpty()

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            drawables[0], drawables[1], if (showsClearIcon()) clearIcon else null, drawables[3]
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = clearIcon
        if (showsClearIcon() && icon != null && event.action == MotionEvent.ACTION_UP) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            val onIcon = if (rtl) event.x <= paddingLeft + icon.bounds.width()
            else event.x >= width - paddingRight - icon.bounds.width()
            if (onIcon) {
                text?.clear()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
