/*
 * Parcelable description of one boot page. It holds a resource ID used as a layout or drawable, a
 * dark-mode flag that picks text colours, two strings and an optional start-button callback.
 * equals, hashCode and toString are written by hand over all five properties, so two entries match
 * only when their callbacks are equal as well.
 */
package com.ixlalor.mall.bean

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import kotlinx.parcelize.Parcelize

@Parcelize
class BootPageEntity constructor(
    @LayoutRes @DrawableRes var bootPageId: Int = 0,
    var isDarkMode: Boolean = false,
    var title: String = "",
    var subText: String = "",
    private var startBtnClick: (() -> Unit)? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BootPageEntity) return false

        if (bootPageId != other.bootPageId) return false
        if (isDarkMode != other.isDarkMode) return false
        if (title != other.title) return false
        if (subText != other.subText) return false
        if (startBtnClick != other.startBtnClick) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier in field order. A null callback adds 0,
        // which keeps hashCode consistent with equals.
        var result = bootPageId.hashCode()
        result = 31 * result + isDarkMode.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subText.hashCode()
        result = 31 * result + (startBtnClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BootPageEntity(bootPageId=$bootPageId, isDarkMode=$isDarkMode, title=$title, subText=$subText, startBtnClick=$startBtnClick)"
    }

}
