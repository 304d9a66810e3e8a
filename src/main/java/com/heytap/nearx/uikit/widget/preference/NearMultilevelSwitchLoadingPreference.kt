/*
 * Switch-loading preference that, after the inherited bind, sends taps on the whole row to a
 * listener supplied by the caller.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R

/**
 * @description
 *              适用于多级开关进度
 */
open class NearMultilevelSwitchLoadingPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.NearMultilevelSwitchLoadingPreferenceStyle) : NearSwitchLoadingPreference(context, attrs, defStyleAttr){

    var itemClickListener: OnPreferenceItemClickListener? = null
    override fun onBindViewHolder(view: PreferenceViewHolder) {
        super.onBindViewHolder(view)
        // This is set after super, so it replaces any click listener the inherited bind put on the
        // row. With no listener assigned, a row tap does nothing here.
        view.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemClickListener?.onPreferenceItemClick(v)
            }
        })

    }

    interface OnPreferenceItemClickListener {
        fun onPreferenceItemClick(v: View?)
    }
}
