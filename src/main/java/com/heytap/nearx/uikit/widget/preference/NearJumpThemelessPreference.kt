/*
 * Shows a preference row with an optional jump mark drawable, up to three status texts and a click
 * style read from XML. The constructor loads all of these through the public setters, and each
 * setter calls `notifyChanged` only when the value differs. `onBindViewHolder` then pushes the
 * stored values into the row: the mark and each text are shown when present and hidden otherwise.
 * The click style decides whether the row is clickable.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.preference.NearThemelessPreference
import com.heytap.nearx.uikit.utils.NearDrawableUtil

/**
 * Preference with a jump mark and up to three status texts.
 */
open class NearJumpThemelessPreference @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.nxJumpPreferenceStyle,
        defStyleRes: Int = 0) : NearThemelessPreference(context, attrs, defStyleAttr) {
    private var statusText1: CharSequence? = null
    private var statusText2: CharSequence? = null
    private var statusText3: CharSequence? = null
    private var jumpMark: Drawable? = null
    /**
     * 1 makes the row not clickable, 2 makes it clickable, and any other value (0 by default)
     * leaves the layout's clickability alone.
     */
    private var clickStyle: Int = 0
    fun setJumpMark(jump: Drawable?) {
        // Compares by reference, so passing the same drawable object again does not rebind, while
        // an equal but different instance does.
        if (jumpMark !== jump) {
            jumpMark = jump
            notifyChanged()
        }
    }

    fun setJumpStatus1(text: CharSequence?) {
        // Compares by equality: null to null and equal text are ignored, so "On" set twice
        // notifies only once.
        if (text == null && statusText1 != null || text != null && text != statusText1) {
            statusText1 = text
            notifyChanged()
        }
    }

    fun setJumpStatus2(text: CharSequence?) {
        if (text == null && statusText2 != null || text != null && text != statusText2) {
            statusText2 = text
            notifyChanged()
        }
    }

    fun setJumpStatus3(text: CharSequence?) {
        if (text == null && statusText3 != null || text != null && text != statusText3) {
            statusText3 = text
            notifyChanged()
        }
    }

    init {
        val a =
                context.obtainStyledAttributes(attrs, R.styleable.NXColorJumpPreference, defStyleAttr, 0)
        setJumpMark(NearDrawableUtil.getDrawable(context, a, R.styleable.NXColorJumpPreference_nxJumpMark))
        // A missing attribute gives null, which matches the initial null, so that setter changes
        // nothing and does not notify.
        setJumpStatus1(a.getText(R.styleable.NXColorJumpPreference_nxJumpStatus1))
        setJumpStatus2(a.getText(R.styleable.NXColorJumpPreference_nxJumpStatus2))
        setJumpStatus3(a.getText(R.styleable.NXColorJumpPreference_nxJumpStatus3))
        clickStyle = a.getInt(R.styleable.NXColorJumpPreference_nxClickStyle, 0)
        a.recycle()
    }

    override fun onBindViewHolder(view: PreferenceViewHolder) {
        super.onBindViewHolder(view)
        // The mark becomes the view's background rather than an image source; a null mark hides
        // the view, so it takes no space.
        val jumpMarkView = view.findViewById(R.id.nx_color_preference_widget_jump)
        if (jumpMarkView != null) {
            if (jumpMark != null) {
                jumpMarkView.setBackgroundDrawable(jumpMark)
                jumpMarkView.visibility = View.VISIBLE
            } else {
                jumpMarkView.visibility = View.GONE
            }
        }

        view.findViewById(R.id.nx_theme1_preference)?.run {
            // Applied on every bind, because the row view may be reused by another preference.
            when (clickStyle) {
                1 -> {
                    isClickable = false
                }
                2 -> {
                    isClickable = true
                }
                else -> {
                }
            }
        }

        (view.findViewById(R.id.color_statusText1) as? TextView)?.run {
            // Null and empty text both hide the view, so "" behaves like an unset status; the same
            // rule holds for the other two status texts below.
            if (!TextUtils.isEmpty(statusText1)) {
                text = statusText1
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

        }
        (view.findViewById(R.id.color_statusText2) as? TextView)?.run {
            if (!TextUtils.isEmpty(statusText2)) {
                text = statusText2
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

        }
        (view.findViewById(R.id.color_statusText3) as? TextView)?.run {
            if (!TextUtils.isEmpty(statusText3)) {
                text = statusText3
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

        }
    }
}
