/*
 * Switch preference for multilevel settings. After the inherited bind, it centres the inner layout
 * vertically under theme type 2 and sends row taps to a listener supplied by the caller. It also
 * moves the pressed-state background from the row onto the inner layout.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.NearManager
import com.heytap.nearx.uikit.R

/**
 * @description
 *              适用于多级开关
 */
open class NearMultilevelSwitchPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.NearMultilevelSwitchPreferenceStyle) : NearSwitchPreference(context, attrs, defStyleAttr){

    var itemClickListener: OnPreferenceItemClickListener? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {

        holder.findViewById(R.id.nx_theme1_preference).apply {
            this.paddingStart
            this.paddingEnd
            this.paddingTop
            this.paddingBottom
        }



        super.onBindViewHolder(holder)
        holder.findViewById(R.id.nx_multilevel_preference_layout_bg).apply {
            if (NearManager.isThemeType2()) {
                (this as LinearLayout).gravity = Gravity.CENTER_VERTICAL
            }
        }

        // Replaces any click listener the inherited bind set on the row, so taps reach only
        // itemClickListener.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemClickListener?.onPreferenceItemClick(v)
            }
        })


        // The row background is cleared so that only the inner layout's selector shows press
        // feedback, keeping that feedback inside the inner layout's bounds.
        holder.itemView.apply {
            background = null
            findViewById<View>(R.id.nx_multilevel_preference_layout_bg)?.setBackgroundResource(R.drawable.nx_color_preference_bg_selector)
        }
    }

    interface OnPreferenceItemClickListener {
        fun onPreferenceItemClick(v: View?)
    }
}
