/*
 * Carries one carousel page's texts, colour, image addresses and layout style; contentType picks
 * the news layout variant in CarouselAdapter.
 */
package com.ixlalor.store.base.component.carousel

import android.graphics.Color
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselItem(
    var contentType: Int = 1,
    var title: String = "",
    var subTitle: String = "",
    var price: String = "",
    var firstButtonText: String = "",
    var secondButtonText: String = "",
    var textColor: Int = Color.BLACK,
    var imgUrl: String = "",
    var immersiveMode: Int = 1,
    var padImgUrl: String = ""
) : Parcelable {

    /**
     * Immersive only when immersiveMode is 0, so the default 1 reads as false.
     */
    val isImmersiveMode: Boolean
        get() = immersiveMode == 0

}
