/*
 * Checkbox theme with an empty applyStyle, so the checkbox's styling is left unchanged.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context

import com.heytap.nearx.uikit.widget.NearCheckBox

class NearCheckBoxTheme2 : NearCheckBoxDelegate() {

	override fun applyStyle(context: Context, checkbox: NearCheckBox) {

	}

}
