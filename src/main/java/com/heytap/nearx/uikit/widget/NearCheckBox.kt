package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.internal.widget.InnerCheckBox
import com.heytap.nearx.uikit.internal.widget.NearCheckBoxDelegate
import com.heytap.nearx.uikit.internal.widget.NearCheckBoxTheme1

/** The UI kit's three-state check box; its theme delegate styles it. */
open class NearCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkboxStyle
) : InnerCheckBox(context, attrs, defStyleAttr) {

    private val delegate: NearCheckBoxDelegate = NearCheckBoxTheme1()

    init {
        delegate.applyStyle(context, this)
    }
}
