/*
 * Plain preference that hands its attribute parsing and view styling to a delegate obtained from
 * the Delegates factory.
 */
package com.heytap.nearx.uikit.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceDelegate

open class NearPreference @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.NearPreferenceStyle) : Preference(context, attrs, defStyleAttr) {
    private var delegate: NearPreferenceDelegate

    /**
     * The delegate reads the general attributes first, then the style attributes, and then
     * receives the title the Preference constructor has already parsed.
     */
    init {
        delegate = Delegates.createNearPreferenceDelegateDelegate()
        delegate.initAttrs(context, attrs, defStyleAttr)
        delegate.initStyleAttrs(context, attrs, defStyleAttr, 0)
        delegate.setTitle(title)
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The base bind runs first, so the delegate restyles views that already hold the title and
        // summary.
        super.onBindViewHolder(holder)
        delegate.onBindViewHolder(this, holder)
    }

    companion object
}
