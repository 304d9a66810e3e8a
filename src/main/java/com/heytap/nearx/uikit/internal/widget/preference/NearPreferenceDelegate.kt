package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R

/**
 * Shared look of the UI kit's preferences: reads the NXColorPreference attributes (divider shown or not) and
 * applies them to the bound row.
 */
open class NearPreferenceDelegate {

    private var showDivider = true
    private var title: CharSequence? = null
    private var infoIcon = false

    fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) = initAttrs(context, attrs, defStyleAttr, 0)

    fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NXColorPreference, defStyleAttr, defStyleRes)
        try {
            showDivider = a.getBoolean(R.styleable.NXColorPreference_nxShowDivider, true)
        } finally {
            a.recycle()
        }
    }

    fun initStyleAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) =
        initAttrs(context, attrs, defStyleAttr, defStyleRes)

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) =
        initAttrs(context, attrs, defStyleAttr, defStyleRes)

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    /** True when the title carries an info icon. */
    fun hasInfoIcon(): Boolean = infoIcon

    fun setHasInfoIcon(hasInfoIcon: Boolean) {
        infoIcon = hasInfoIcon
    }

    fun onBindViewHolder(preference: Preference, holder: PreferenceViewHolder) {
        holder.setDividerAllowedAbove(false)
        holder.setDividerAllowedBelow(showDivider)
    }
}
