/*
 * Describes how a text view should look: margins, content, colour and size as resource IDs rather
 * than resolved values, gravity, width, font and an optional left icon with its padding.
 */
package com.ixlalor.store.account.data.entity

import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.R
import com.ixlalor.store.font.OnePlusFont

/**
 * iconPadding's default is resolved to pixels through ResourcesUtils each time an instance is
 * built without it. leftIconRes of 0 is not a valid Android resource ID, so it stands for no icon.
 */
data class TextViewEntity(
    val marginBottom: Int = 0,
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val content: String = "",
    @ColorRes var textColor: Int = R.color.color_dark_white,
    @DimenRes var textSize: Int = com.heytap.store.base.core.R.dimen.font_14,
    var textGravity: Int = Gravity.START,
    var viewWidth: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
    var textFamily: OnePlusFont = OnePlusFont.SANS_TEXT_REGULAR_NORMAL,
    @DrawableRes var leftIconRes: Int = 0,
    var iconPadding: Int = ResourcesUtils.getDimensionPixelOffset(com.heytap.store.base.core.R.dimen.dp_13),
)
