/*
 * Parcelable data for a full-image card with a background, texts, colors, a button label, click
 * hooks and a blur flag. Each color defaults to 0, which is transparent.
 */
package com.ixlalor.store.base.component.fullimage

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullImageEntity(
    var backgroundUrl: String = "",
    var title: String = "",
    var desc: String = "",
    @ColorInt
    var textColor: Int = 0,
    var tag: String = "",
    @ColorInt
    var buttonColor: Int = 0,
    var actionTitle: String = "",
    var action: FullImageAction? = null,
    var isBlurVisible: Boolean = false
): Parcelable
