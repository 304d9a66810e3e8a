/*
 * Holds one single-image item's text, image URL, button colour and optional click action, and can
 * be parcelled, with empty-string or black defaults.
 */
package com.ixlalor.store.base.component.singleimge

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleImageEntity(
    var imgUrl: String = "",
    var title: String = "",
    var subTitle: String = "",
    var topic: String = "",
    var buttonText: String = "",
    var buttonTextColor: Int = Color.BLACK,
    var date: String = "",
    var action: SingleImageAction? = null
) : Parcelable
