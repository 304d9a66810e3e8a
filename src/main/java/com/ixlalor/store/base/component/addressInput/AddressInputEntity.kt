/*
 * Holds the settings for one address input field: padding, end icon and its mode, text, length
 * cap, keyboard type and action, hint and callbacks. AddressInputView.setData hands it to the
 * layout's data binding. Its defaults give an editable plain text field with no icon, no practical
 * length cap and a Next action.
 */
package com.ixlalor.store.base.component.addressInput

import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout

data class AddressInputEntity(
    val paddingTop: Int = 0,
    val paddingHorizontal: Int = 0,
    val endIcon: Drawable? = null,
    val endIconMode: Int = TextInputLayout.END_ICON_NONE,
    var input: String = "",
    val maxLength: Int = Int.MAX_VALUE,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val editable: Boolean = true,
    val imeOption: Int = EditorInfo.IME_ACTION_NEXT,
    val hint: String = "",
    val action: AddressInputAction? = null,
)
