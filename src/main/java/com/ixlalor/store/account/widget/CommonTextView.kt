/*
 * Holds layout and text settings for a text view as properties with preset defaults; none of the
 * code here applies them to the view. The margins are ObservableInt so that data-binding observers
 * see changes to them.
 */
package com.ixlalor.store.account.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableInt
import com.heytap.store.base.core.R
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.font.OnePlusFont

class CommonTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val marginBottom = ObservableInt(0)

    var marginLeft = ObservableInt(0)

    var marginTop = ObservableInt(0)

    var marginRight = ObservableInt(0)

    var leftIconRes = 0

    /**
     * Holds a dimension resource id, not a pixel size.
     */
    var textSize = R.dimen.font_14

    var content = ""

    var viewWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    var textFamily = OnePlusFont.SANS_TEXT_REGULAR_NORMAL

    var textGravity = Gravity.START

    /**
     * Converted to pixels once, when each view is constructed.
     */
    var iconPadding =
        ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_13)

}
