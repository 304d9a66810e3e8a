package com.heytap.nearx.uikit.internal.widget.preference

import androidx.preference.PreferenceViewHolder

/** Pads the row of a spannable preference. */
open class NearSpannablePreferenceDelegate {
    fun onBindViewHolder(holder: PreferenceViewHolder, paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int) {
        holder.itemView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }
}
