/*
 * Base type for per-theme checkbox styling, applied through applyStyle.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context

import com.heytap.nearx.uikit.widget.NearCheckBox

abstract class NearCheckBoxDelegate {
	abstract fun applyStyle(context: Context, checkbox: NearCheckBox)
}
