/*
 * A CheckBoxPreference that hands its styling to a NearPreferenceDelegate. The delegate reads the
 * XML attributes once, while this field is initialized during construction.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet

import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.internal.widget.preference.NearPreferenceDelegate

class NearCheckboxPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearCheckBoxPreferenceStyle
) : CheckBoxPreference(context, attrs, defStyleAttr) {
    private val preferenceDelegate: NearPreferenceDelegate =
        Delegates.createNearPreferenceDelegateDelegate().also { it.initAttrs(context, attrs, defStyleAttr, 0) }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Runs after super, so the delegate works on a row the checkbox has already bound.
        preferenceDelegate.onBindViewHolder(this, holder)
    }
}
