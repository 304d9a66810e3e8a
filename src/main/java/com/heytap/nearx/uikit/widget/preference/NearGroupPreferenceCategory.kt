/*
 * A preference category header that can show an extra clickable text at its end. The text is read
 * once from the nxEndText attribute in init. onBindViewHolder forces a fixed horizontal padding
 * and shows the end_text view only when that string is non-empty. Clicks on it are forwarded to
 * endClickListener when one is set.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.preference.PreferenceViewHolder

import com.heytap.nearx.uikit.R

class NearGroupPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearGroupPreferenceCategoryStyle
) : NearPreferenceCategory(context, attrs, defStyleAttr) {
    private var endText: String? = null
    private var endClickListener: OnPreferenceEndClickListener? = null

    interface OnPreferenceEndClickListener {
        fun onPreferenceEndClick(v: View?)
    }

    init {
        val attrs: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.NearGroupPreferenceCategory,
                defStyleAttr,
                0
            )
        endText = attrs.getString(R.styleable.NearGroupPreferenceCategory_nxEndText)
        attrs.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val itemView: View = holder.itemView
        // Only the start and end padding are replaced; top and bottom keep whatever the superclass
        // bind left.
        itemView.setPaddingRelative(
            context.resources.getDimensionPixelSize(R.dimen.nx_category_preference_default_padding),
            itemView.paddingTop,
            context.resources
                .getDimensionPixelSize(R.dimen.nx_category_preference_default_padding),
            itemView.paddingBottom
        )
        val v = holder.findViewById(R.id.end_text)
        if (v is TextView) {
            // The listener is attached on every bind, even when the view ends up hidden; with
            // endClickListener null, a click does nothing.
            v.setOnClickListener { v ->
                endClickListener?.onPreferenceEndClick(v)
            }
            // A null or empty endText hides the view, so no blank clickable area remains.
            if (!TextUtils.isEmpty(endText)) {
                v.visibility = View.VISIBLE
                v.text = endText
            } else {
                v.visibility = View.GONE
            }
        }
    }
}
